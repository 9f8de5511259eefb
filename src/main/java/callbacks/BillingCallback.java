package callbacks;

import android.util.Log;

import billing.BillingOutcome;

/**
 * Billing callback chosen by tag. 4: the pending-purchases parameters handed to the client builder
 * (it only has to exist). 10: the acknowledge listener of BillingManager; it logs the result.
 */
public final class BillingCallback {
    public BillingCallback(int tag) {
    }

    public void onAcknowledgePurchaseResponse(BillingOutcome outcome) {
        Log.d("Billing Log", "onAcknowledgePurchaseResponse: " + outcome.responseCode + " " + outcome.debugMessage);
    }
}
