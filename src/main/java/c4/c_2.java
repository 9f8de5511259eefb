package c4;

import com.prilenor.typingspeedtest.typingmaster.BooleanCallback;
import com.prilenor.typingspeedtest.typingmaster.LearningTestActivity;

/**
 * Premium-state callbacks behind an int tag. Tag 16: LearningTestActivity's listener on its
 * BillingManager, which hands the purchase outcome to setPremium.
 */
public final class c_2 implements BooleanCallback {
    public final Object target;
    public final int tag;

    public c_2(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onResult(boolean value) {
        switch (this.tag) {
            default:
                ((LearningTestActivity) this.target).setPremium(value);
                return;
        }
    }
}
