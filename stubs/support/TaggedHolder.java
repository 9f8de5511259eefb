// Stands in for a library-merged Runnable holding a target; tag 11 is Play Billing's
// queryPurchasesAsync timeout: the listener hears SERVICE_TIMEOUT with no purchases.
package support;

import billing.BillingOutcomes;
import billing.PlayBillingClient;

import callbacks.DispatchCallback;

import com.google.android.gms.internal.play_billing.zzco;

public final class TaggedHolder implements Runnable {
    public final int tag;
    public final Object target;
    public final Object arg;

    public TaggedHolder(int tag, Object target, Object arg) {
        this.tag = tag;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (tag) {
            case 11:
                ((PlayBillingClient) target).logOutcome(24, 9, BillingOutcomes.SERVICE_TIMEOUT);
                ((DispatchCallback) arg).deliver(BillingOutcomes.SERVICE_TIMEOUT, zzco.zzl());
                break;
            default:
                break;
        }
    }
}
