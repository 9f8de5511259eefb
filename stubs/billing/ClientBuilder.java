// Stands in for Play Billing's BillingClient.Builder (newBuilder(context), setListener,
// enablePendingPurchases); BillingManager sets its fields and builds the client itself.
package billing;

import android.content.Context;

public final class ClientBuilder {
    public Object listener;
    public Object pendingParams;

    public ClientBuilder(Context context) {
    }

    /** The extended client serves alternative billing, which this builder never enables. */
    public boolean useExtendedClient() {
        return false;
    }
}
