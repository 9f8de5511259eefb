// Stands in for Play Billing's BillingClientImpl internals that queryPurchasesAsync runs through
// (ready state, logging, the timed task runner, handler and executor). The stand-in has no Play
// Store: it knows only the purchases a test reports through PurchaseClient.simulatePurchase, and
// every answer is delivered on the main looper, never inside the call.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class PlayBillingClient {
    /** Purchases the store knows for this user: none until a test reports one. */
    static final ArrayList<Purchase> OWNED = new ArrayList<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    boolean ready;

    public PlayBillingClient(Context context) {
    }

    public boolean isReady() {
        return ready;
    }

    public void logOutcome(int reason, int operation, BillingOutcome outcome) {
        Log.d("BillingClient", "operation " + operation + " reason " + reason + ": " + outcome.responseCode + " " + outcome.debugMessage);
    }

    public Handler getHandler() {
        return handler;
    }

    /** Runs the background work of the client; here it is posted to the main looper. */
    public Executor getExecutor() {
        return handler::post;
    }

    public BillingOutcome getConnectionOutcome() {
        return ready ? BillingOutcomes.OK : BillingOutcomes.NOT_CONNECTED;
    }

    /** Starts task on executor; if it has not finished after timeoutMillis it is cancelled and onTimeout runs on handler. */
    public static Future submit(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler, Executor executor) {
        FutureTask future = new FutureTask(task);
        executor.execute(future);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    /** The known purchases of one product type ("inapp" is the only type this app sells). */
    public List queryPurchases(String productType) {
        return new ArrayList<>(OWNED);
    }
}
