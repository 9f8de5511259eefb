// Stands in for Play Billing's queryPurchasesAsync worker (a Callable run by PlayBillingClient.submit).
// 1: the "inapp" purchases the store knows, handed to the purchases-response listener.
package tasks;

import billing.BillingOutcomes;
import billing.PlayBillingClient;

import callbacks.DispatchCallback;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryTask implements Callable {
    public final PlayBillingClient client;
    public final Object callback;

    public QueryTask(PlayBillingClient client, Object callback, int tag, boolean flag) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public Object call() {
        List purchases = client.queryPurchases("inapp");
        // As in the real client, the listener hears the answer through a post to the main looper.
        client.getHandler().post(() -> ((DispatchCallback) callback).deliver(BillingOutcomes.OK, purchases));
        return null;
    }
}
