package callbacks;

import android.util.Log;

import billing.BillingOutcome;

/**
 * Billing callback chosen by tag. 4: the pending-purchases parameters handed to the client builder
 * (it only has to exist). 10: the acknowledge listener of BillingManager; it logs the result.
 */
public final class BillingCallback {
    public final int tag;

    public BillingCallback(int tag) {
        this.tag = tag;
    }

    public void onAcknowledgePurchaseResponse(BillingOutcome outcome) {
        Log.d("Billing Log", "onAcknowledgePurchaseResponse: " + outcome.responseCode + " " + outcome.debugMessage);
    }
}
