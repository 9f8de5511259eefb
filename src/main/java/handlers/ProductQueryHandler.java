package handlers;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import billing.BillingOutcome;
import billing.PurchaseClient;

import com.prilenor.typingspeedtest.typingmaster.BillingManager;

import java.util.List;

/**
 * Product details listener of BillingManager.launchBillingFlow (tag 13). When the product is found,
 * its purchase flow starts on the UI thread of the host screen; the outcome comes back through the
 * client's purchase listener. Otherwise the buyer is told and nothing starts.
 */
public final class ProductQueryHandler {
    public final Object target;

    public ProductQueryHandler(Object target, int tag) {
        this.target = target;
    }

    public void onProductDetailsResponse(BillingOutcome outcome, List products) {
        BillingManager manager = (BillingManager) this.target;
        Activity activity = (Activity) manager.host;
        if (outcome.responseCode == 0 && products != null && !products.isEmpty()) {
            Object product = products.get(0);
            activity.runOnUiThread(() -> ((PurchaseClient) manager.billingClient).launchBillingFlow(activity, product));
            return;
        }
        Log.d("Billing Log", "onProductDetailsResponse: " + outcome.responseCode + " " + outcome.debugMessage);
        Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }
}
