// Stands in for Play Billing's BillingClientImpl variant for alternative billing; it behaves as
// PurchaseClient does.
package billing;

import android.content.Context;

import app.shared.DispatchHandler;

import callbacks.BillingCallback;

public class ExtendedPurchaseClient extends PurchaseClient {
    public ExtendedPurchaseClient(BillingCallback pendingParams, Context context) {
        super(pendingParams, context);
    }

    public ExtendedPurchaseClient(BillingCallback pendingParams, Context context, DispatchHandler purchaseListener) {
        super(pendingParams, context, purchaseListener);
    }
}
