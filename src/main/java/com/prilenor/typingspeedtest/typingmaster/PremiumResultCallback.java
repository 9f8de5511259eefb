package com.prilenor.typingspeedtest.typingmaster;

/**
 * Premium-state callbacks behind an int tag. Tag 16: LearningTestActivity's listener on its
 * BillingManager, which hands the purchase outcome to setPremium.
 */
public final class PremiumResultCallback implements BooleanCallback {
    public final Object target;
    public final int tag;

    public PremiumResultCallback(Object target, int tag) {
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
