/*
 * Sets up a billing client for one one-time ("inapp") product, starts the purchase flow when
 * asked, and handles the purchases that come back. The constructor passes a purchase-update
 * handler and pending-purchase params to a builder, creates the client and starts connecting it.
 * launchBillingFlow builds a one-entry product list, checks it and queries it, handing the result
 * to a handler that holds this manager. handlePurchase reads a purchase's JSON. A completed
 * purchase reports premium, shows a thank-you dialog, stores a record under its order id and is
 * acknowledged if needed. A pending one shows a waiting dialog and reports no premium.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class BillingManager {
    /**
     * Cast to BooleanCallback at use: it is told true for a completed purchase and false for a
     * pending one.
     */
    public Object premiumState;
    /**
     * Holds the PurchaseClient or ExtendedPurchaseClient built in the constructor; every use casts
     * it to PurchaseClient.
     */
    public Object billingClient;
    /**
     * MessageDialog used for both the payment-successful and the payment-pending messages.
     */
    public Object dialogHelper;
    public Object host;
    public Object storeHelper;
    /**
     * Collection reference for "Premium Users"; handlePurchase adds one child document per order
     * id under it.
     */
    public Object premiumUsersCache;
    public Object context;
    /**
     * Callback given to acknowledge() when an unacknowledged purchase is confirmed.
     */
    public Object ackListener;

    /**
     * The first activity is used for dialogs, toasts and the client; the second is only stored as
     * host.
     */
    public BillingManager(AppCompatActivity context, AppCompatActivity host) {

        this.ackListener = new callbacks.BillingCallback(10);

        // Purchase-update handler for the client; it is given this manager so updates can reach
        // handlePurchase.
        app.shared.DispatchHandler purchaseListener = new app.shared.DispatchHandler(this, 13);

        this.context = context;
        this.host = host;
        this.dialogHelper = new MessageDialog(context);
        this.storeHelper = new NonCancelableDialog(context);

        this.premiumUsersCache = store.StoreDatabase.getInstance().collection("Premium Users");

        billing.ClientBuilder builder = new billing.ClientBuilder(context);
        builder.listener = purchaseListener;
        builder.pendingParams = new callbacks.BillingCallback(4);

        // The builder needs both a purchase listener and pending-purchase params before a client
        // can be made; without either, construction stops here with IllegalArgumentException.
        if ((app.shared.DispatchHandler) builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((callbacks.BillingCallback) builder.pendingParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((callbacks.BillingCallback) builder.pendingParams).getClass();

        // Pick the client variant the builder asks for, then start connecting
        billing.PurchaseClient client;
        if ((app.shared.DispatchHandler) builder.listener != null) {
            callbacks.BillingCallback pendingParams = (callbacks.BillingCallback) builder.pendingParams;
            app.shared.DispatchHandler dispatchHandler = (app.shared.DispatchHandler) builder.listener;
            // useExtendedClient decides between the two client classes; both get the same params,
            // context and handler.
            if (builder.useExtendedClient()) {
                client = new billing.ExtendedPurchaseClient(pendingParams, context, dispatchHandler);
            } else {
                client = new billing.PurchaseClient(pendingParams, context, dispatchHandler);
            }
        } else {
            callbacks.BillingCallback pendingParams = (callbacks.BillingCallback) builder.pendingParams;
            if (builder.useExtendedClient()) {
                client = new billing.ExtendedPurchaseClient(pendingParams, context);
            } else {
                client = new billing.PurchaseClient(pendingParams, context);
            }
        }
        this.billingClient = client;
        // The DispatchAdapter (code 17) bound to this manager receives the connection result;
        // until the client reports ready, launchBillingFlow does nothing.
        client.connect(new app.drataren.DispatchAdapter(this, 17));
    }

    /**
     * Returns after a log line if the client is not ready yet, so a tap before the connection
     * completes is dropped rather than queued.
     */
    public void launchBillingFlow() {

        if (!((billing.PurchaseClient) this.billingClient).isReady()) {
            Log.d("Billing Log", "launchBillingFlow: Billing Client is not ready.");
            return;
        }

        // The list holds exactly one ProductEntry; the loop throws NullPointerException naming the
        // index of any null entry.
        Object[] entries = {new billing.ProductEntry()};
        selection.DispatchSelectionCallback paramsBuilder = new selection.DispatchSelectionCallback(10, false);
        for (int i = 0; i < 1; i++) {
            collect.FixedListIterator emptyIterator = collect.FixedList.EMPTY_ITERATOR;
            if (entries[i] == null) {
                throw new NullPointerException(text.TextUtil.join(i, "at index "));
            }
        }

        // fromArray(1, entries) builds a fixed list of size 1; a null or empty list is rejected
        // before any query.
        collect.RegularFixedList products = collect.FixedList.fromArray(1, entries);
        if (products == null || products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        // Each entry adds "inapp", so with this list the type set has size 1 and the mixed-type
        // check passes.
        HashSet productTypes = new HashSet<>();
        collect.FixedListIterator iterator = products.listIterator(0);
        while (iterator.hasNext()) {
            ((billing.ProductEntry) iterator.next()).getClass();
            productTypes.add("inapp");
        }

        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }

        // The converted list is stored in paramsBuilder.productList; a null result stops the flow
        // with IllegalArgumentException.
        if ((paramsBuilder.productList = zzco.zzk(products)) == null) {
            throw new IllegalArgumentException("Product list must be set to a non empty list.");
        }
        app.drataren.DispatchAdapter listener = new app.drataren.DispatchAdapter(paramsBuilder);
        // Query results go to a ProductQueryHandler (code 13) that holds this manager.
        handlers.ProductQueryHandler handler = new handlers.ProductQueryHandler(this, 13);

        ((billing.PurchaseClient) this.billingClient).queryProducts(listener, handler);
    }

    /**
     * Static so callbacks can pass the manager in; manager.getClass() throws NullPointerException
     * at once if the manager is null.
     */
    public static void handlePurchase(BillingManager manager, Purchase purchase) {
        manager.getClass();
        JSONObject jSONObject = purchase.c;

        String performance_mode = jSONObject.optString("obfuscatedAccountId");
        String applicationInfo = jSONObject.optString("obfuscatedProfileId");
        // The toast below shows the value of an AccountInfo built from the profile id.
        accounts.AccountInfo result = (performance_mode == null && applicationInfo == null) ? null : new accounts.AccountInfo(applicationInfo, 1);
        Toast.makeText((AppCompatActivity) manager.context, result.value, Toast.LENGTH_SHORT).show();

        JSONObject jSONObject2 = purchase.c;

        // A purchase state of 4 means the payment is still pending
        int status;
        // purchaseState defaults to 1 when the key is absent, so such a purchase counts as
        // completed. Example: state 4 gives status 2 and takes the pending branch; state 1 gives
        // status 1.
        if (jSONObject2.optInt("purchaseState", 1) != 4) {
            status = 1;
        } else {
            status = 2;
        }

        if (status == 1) {
            Log.d("Billing Log", "handlePurchase: item purchased");
            ((BooleanCallback) manager.premiumState).onResult(true);
            Log.d("Billing Log", "handlePurchase: working here");

            ((MessageDialog) manager.dialogHelper).showDialog("Payment Successful", "Thank you for your purchase! Ads have been removed from the app. \n\nEnjoy an Ad-free environment.", "", "OK", null);
            Locale locale = Locale.getDefault();
            DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss", locale);

            long purchaseTime = jSONObject2.optLong("purchaseTime");
            dateFormat.format(new Date(purchaseTime));

            String orderId = jSONObject2.optString("orderId");
            TextUtils.isEmpty(orderId);
            jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
            jSONObject2.optString("packageName");

            data.DocumentData record = new data.DocumentData(11);

            String orderIdStr = jSONObject2.optString("orderId");

            // An empty order id becomes null and requireNonNull throws, so neither the premium
            // record nor the acknowledgement happens for a purchase without an order id.
            final String s = TextUtils.isEmpty(orderIdStr) ? null : orderIdStr;
            Objects.requireNonNull(s);

            // Record the buyer in the premium users collection, keyed by order id
            store.DocumentRef userDoc = ((store.DocumentRef) manager.premiumUsersCache).child(s.replace(".", "_"));

            paths.SegmentPath path = userDoc.path;
            values.WriteValue write = writes.WriteHelper.toReferenceValue(path, null);

            Pattern pattern = common.Validation.PATTERN;

            // A write path whose last segment starts with "." is refused with StoreException.
            values.Segment lastSegment = path.lastSegment();
            if (lastSegment != null && lastSegment.text.startsWith(".")) {
                String message = "Invalid write location: " + path.toString();
                throw new store.StoreException(message);
            }

            // The size starts at the segment count (at least 1), and each segment's encoded length
            // is added to it. Example: two segments with encoded lengths 13 and 5 give 2 + 13 + 5
            // = 20. check() and measure(record) then run on that total.
            encoding.SizeEstimator estimator = new encoding.SizeEstimator();
            estimator.segments = new ArrayList<>();
            estimator.size = 0;
            path.getClass();
            iteration.PathIterator pathIterator = new iteration.PathIterator(path);
            while (pathIterator.hasNext()) {
                values.Segment segment = (values.Segment) pathIterator.next();
                estimator.segments.add(segment.text);
            }
            estimator.size = Math.max(1, estimator.segments.size());
            for (int index = 0; index < estimator.segments.size(); index++) {
                int size = estimator.size;
                estimator.size = encoding.SizeEstimator.encodedLength((CharSequence) estimator.segments.get(index)) + size;
            }
            estimator.check();
            estimator.measure(record);

            // The record is turned into a plain object, validated, and parsed against the
            // reference write for this document.
            Object bytes = mapping.ClassMapper.toPlainObject(record);
            common.Validation.checkValue(bytes);

            values.WriteValue written = parsing.ValueParser.parse(bytes, write);

            char[] chars = common.HexDigits.CHARS;
            // The task from this source is completed through the forwarder when the enqueued write
            // (code 27) finishes; the completion listener is attached to that same task.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            common.CompletionForwarder forwarder = new common.CompletionForwarder(taskCompletionSource);

            Task task = taskCompletionSource.getTask();

            common.TaskListenerPair pair = new common.TaskListenerPair(task, forwarder);

            runners.WriteTask writeTask = new runners.WriteTask(userDoc, written, pair, 27);
            userDoc.database.enqueue(writeTask);

            task.addOnCompleteListener(new completion.TaskCompleteListener(10));

            // Acknowledge the purchase if it has not been acknowledged yet
            if (!jSONObject2.optBoolean("acknowledged", true)) {
                // "token" is read first, with "purchaseToken" as the fallback.
                String token = jSONObject2.optString("token", jSONObject2.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    billing.AckParams params = new billing.AckParams();
                    params.token = token;
                    ((billing.PurchaseClient) manager.billingClient).acknowledge(params, (callbacks.BillingCallback) manager.ackListener);
                }
            }
        } else {
            // Only purchaseState 4 shows the pending dialog and reports premium as false.
            if (jSONObject2.optInt("purchaseState", 1) == 4) {
                ((MessageDialog) manager.dialogHelper).showDialog("Payment Pending...", "Your payment is currently pending. Please wait for a few moments while we process your transaction. If the status does not update, please check your transaction history or contact our support team for assistance", "", "OK", null);
                Log.d("Billing Log", "handlePurchase: Item not purchased");
                ((BooleanCallback) manager.premiumState).onResult(false);
            } else {
                jSONObject2.optInt("purchaseState", 1);
            }
        }
    }

    /**
     * Leaves every field null; the client, dialogs and collection are set only by the two-argument
     * constructor.
     */
    public BillingManager() {}
}
