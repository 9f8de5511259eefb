// Stands in for Play Billing's BillingClientImpl (startConnection, queryProductDetailsAsync,
// launchBillingFlow, acknowledgePurchase). It connects at once, offers every product asked for, and
// a purchase flow ends unpaid (USER_CANCELED). Only a test's own call to simulatePurchase reports a
// completed purchase. All answers come on the main looper.
package billing;

import android.app.Activity;
import android.content.Context;

import app.drataren.DispatchAdapter;
import app.shared.DispatchHandler;

import callbacks.BillingCallback;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;

import handlers.ProductQueryHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class PurchaseClient extends PlayBillingClient {
    /** The client built last, which the screen in front uses. */
    static PurchaseClient latest;

    public final DispatchHandler purchaseListener;

    public PurchaseClient(BillingCallback pendingParams, Context context) {
        this(pendingParams, context, null);
    }

    public PurchaseClient(BillingCallback pendingParams, Context context, DispatchHandler purchaseListener) {
        super(context);
        this.purchaseListener = purchaseListener;
        latest = this;
    }

    /** startConnection: the listener hears the setup result on the main looper. */
    public void connect(DispatchAdapter listener) {
        handler.post(() -> {
            ready = true;
            listener.onPurchasesUpdated(BillingOutcomes.OK);
        });
    }

    /** queryProductDetailsAsync: params holds the product list; each product asked for is on sale. */
    public void queryProducts(DispatchAdapter params, ProductQueryHandler listener) {
        List products = new ArrayList((zzco) params.target);
        handler.post(() -> listener.onProductDetailsResponse(ready ? BillingOutcomes.OK : BillingOutcomes.NOT_CONNECTED, products));
    }

    /** launchBillingFlow: the stand-in takes no payment, so the flow ends as if the buyer backed out. */
    public BillingOutcome launchBillingFlow(Activity activity, Object product) {
        if (!ready) {
            return BillingOutcomes.NOT_CONNECTED;
        }
        handler.post(() -> {
            if (purchaseListener != null) {
                purchaseListener.onPurchasesUpdated(BillingOutcomes.USER_CANCELED, null);
            }
        });
        return BillingOutcomes.OK;
    }

    /** acknowledgePurchase: marks the known purchase with that token acknowledged. */
    public void acknowledge(AckParams params, BillingCallback listener) {
        BillingOutcome outcome = BillingOutcomes.ITEM_NOT_OWNED;
        for (Purchase purchase : OWNED) {
            if (params.token.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                outcome = BillingOutcomes.OK;
            }
        }
        BillingOutcome result = outcome;
        handler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /**
     * For tests only: the store reports a purchase (Play's purchase JSON: orderId, purchaseToken,
     * purchaseState 0 = purchased or 4 = pending, acknowledged ...) to the purchase listener of
     * the client built last, and knows it from then on.
     */
    public static void simulatePurchase(String json) throws JSONException {
        Purchase purchase = new Purchase(json);
        OWNED.add(purchase);
        PurchaseClient client = latest;
        if (client != null && client.purchaseListener != null) {
            client.handler.post(() -> client.purchaseListener.onPurchasesUpdated(BillingOutcomes.OK, Collections.singletonList(purchase)));
        }
    }

    /** For tests only: forget every reported purchase and the last client. */
    public static void reset() {
        OWNED.clear();
        latest = null;
    }
}
