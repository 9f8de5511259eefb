/*
 * A single adapter class stands in for many callback and factory interfaces. Each constructor
 * fixes a numeric tag and a target object, and each interface method casts target to the type it
 * expects and forwards the call. A caller must build the adapter with the constructor that matches
 * the method it will invoke, while onFailure and onResult also branch on tag. The work spans
 * relaying WebView web messages with their ports, back-off for token refresh, re-querying billing
 * purchases, merging synced document keys, and building view models and enum maps.
 */
package app.drataren;

import accessibility.NodeInfo;
import accessibility.NodeProviderBridge;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import auth.AuthClient;

import authdata.CredentialOptions;

import base.ProvidedValue;

import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.PlayBillingClient;

import boundary.BoundaryCasts;

import callbacks.DispatchCallback;

import collect.SortedKeySet;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.internal.ads.zzdgp;
import com.google.android.gms.internal.ads.zzgfk;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.prilenor.typingspeedtest.typingmaster.BillingManager;
import com.prilenor.typingspeedtest.typingmaster.BooleanCallback;
import com.prilenor.typingspeedtest.typingmaster.CustomTestOptionClickListener;
import com.prilenor.typingspeedtest.typingmaster.CustomTestSettingsActivity;
import com.prilenor.typingspeedtest.typingmaster.LinkClickListener;
import com.prilenor.typingspeedtest.typingmaster.MainActivity;
import com.prilenor.typingspeedtest.typingmaster.ParaTestActivity;
import com.prilenor.typingspeedtest.typingmaster.PositionSelectListener;
import com.prilenor.typingspeedtest.typingmaster.TestAnalysisActivity;

import common.Strings;

import construct.ObjectFactory;

import core.NetworkFailure;

import emoji.EmojiTextHelper;

import guards.ParamGuard;

import handlers.AsyncHandlers;

import iter.WrappedIterator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonIOException;

import logging.Logger;

import model.DocKey;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import selection.DispatchSelectionCallback;

import provider.ValueProvider;

import support.TaggedHolder;

import query.Query;

import sync.QueryView;
import sync.SyncOwner;
import sync.TargetRegistry;
import sync.TargetResolution;

import tasks.LoadResult;
import tasks.PeerFactory;
import tasks.QueryTask;

import tokens.TokenRefresher;

import viewmodel.ModelExtras;
import viewmodel.ModelInitializer;

import webview.MessageListener;
import webview.WebMessageData;

import widget.ViewCallback;

/**
 * One class serves many callback interfaces. tag selects the branch in the methods
 * that switch on it. The type held in target depends on the constructor used, and a mismatch fails
 * with ClassCastException at the cast.
 */
public class DispatchAdapter implements WebMessageListenerBoundaryInterface, zzgfk, ValueProvider, ConnectionCallbacks,
        PositionSelectListener, BooleanCallback, OnFailureListener, ViewModelProviderFactory,
        ObjectFactory, ViewCallback {

    /**
     * Fixed per instance. onFailure checks for 19 and onResult checks for 18, and several
     * constructors hard-code their own value.
     */
    public final int tag;

    /**
     * Not final, so onPostMessage can fill it in after construction.
     */
    public Object target;

    /**
     * Leaves target null; the caller must assign it, as onPostMessage does for each port adapter.
     */
    public DispatchAdapter(int tag, boolean flag) {
        this.tag = tag;
    }

    @Override
    public Object provide() {
        // Delegates to the provider held in target and rejects a null result rather than passing it
        // on.
        ProvidedValue providedValue = (ProvidedValue) ((ValueProvider) this.target).provide();
        if (providedValue == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providedValue;
    }

    public DispatchAdapter(DispatchSelectionCallback productParams) {
        this.tag = 10;
        // Code 10 keeps only the selection callback's product list, cast to zzco.
        this.target = (zzco) productParams.productList;
    }

    public DispatchAdapter(AuthClient authClient, CredentialOptions credentialOptions) {
        this.tag = 23;
        // Code 23 stores the credential options only; the auth client argument is not kept.
        this.target = credentialOptions;
    }

    @Override
    public void zza(Throwable error) {
        ((zzdgp) this.target).zzb(error.getMessage());
    }

    /**
     * General form used when the caller picks both the tag and the target.
     */
    public DispatchAdapter(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public DispatchAdapter(int tag) {
        this.tag = tag;
        // Tag 7 gets an accessibility bridge that points back at this adapter; every other tag
        // gets an asynchronous Handler on the main looper.
        if (tag == 7) {
            this.target = new NodeProviderBridge(this);
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlers.create(mainLooper);
        } else {
            // The asynchronous Handler constructor is hidden before API 28
            try {
                // Looks up the Handler(Looper, Callback, boolean) constructor by reflection and
                // passes true to request asynchronous delivery.
                Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                // If that constructor is missing or inaccessible, this falls back to an ordinary
                // main-looper Handler.
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
                // A failure raised inside the constructor is unwrapped: an unchecked cause is
                // rethrown as is, and a checked cause is wrapped in RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        this.target = handler;
    }

    public DispatchAdapter(ModelInitializer[] initializers) {
        this.tag = 21;
        ParamGuard.checkParameter(initializers, "initializers");
        // The array is stored as given; create() scans it on every call.
        this.target = initializers;
    }

    public DispatchAdapter(TextView textView) {
        this.tag = 12;
        // Code 12 wraps the given text view in an emoji helper.
        this.target = new EmojiTextHelper(textView);
    }

    @Override
    public ViewModel create(Class cls, ModelExtras modelExtras) {
        androidx.lifecycle.SavedStateHandlesVM viewModel = null;
        // The extras argument is ignored. Every initializer is scanned, and each match creates the
        // same kind of view model, so a duplicate entry only replaces an identical result.
        for (ModelInitializer initializer : (ModelInitializer[]) this.target) {
            if (initializer.modelClass.equals(cls)) {
                viewModel = new androidx.lifecycle.SavedStateHandlesVM();
            }
        }
        // An empty array or one without cls throws; for example, asking for class B when only A is
        // registered reports "No initializer set for given class B".
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onItemSelected(int position) {
        // target is a click listener that carries the owning activity and the option labels
        // indexed by position.
        CustomTestOptionClickListener customTestOptionClickListener = (CustomTestOptionClickListener) this.target;
        CustomTestSettingsActivity customTestSettingsActivity = customTestOptionClickListener.activity;
        ((TextView) customTestSettingsActivity.binding.languageView).setText(customTestOptionClickListener.options[position]);
        // The chooser dialog closes before the typing field is restyled.
        customTestSettingsActivity.dialog.cancel();
        // Position 1 switches to Hindi with a bundled font at 18sp; every other position falls
        // back to English in the default typeface at 14sp.
        if (position != 1) {
            customTestSettingsActivity.language = "English";
            ((EditText) customTestSettingsActivity.binding.customText).setTypeface(Typeface.create(Typeface.DEFAULT, 0));
            ((EditText) customTestSettingsActivity.binding.customText).setTextSize(2, 14.0f);
            ((EditText) customTestSettingsActivity.binding.customText).setHint(customTestSettingsActivity.getString(2131886352));
            return;
        }
        customTestSettingsActivity.language = "Hindi";
        ((EditText) customTestSettingsActivity.binding.customText).setTypeface(Typeface.create(customTestSettingsActivity.getResources().getFont(2131230720), 0));
        ((EditText) customTestSettingsActivity.binding.customText).setTextSize(2, 18.0f);
        ((EditText) customTestSettingsActivity.binding.customText).setHint(customTestSettingsActivity.getString(2131886353));
    }

    @Override
    public String[] getSupportedFeatures() {
        // Declares the two boundary features this listener handles, matching the string and
        // array-buffer payload branches in onPostMessage.
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onNavigationIndex(int index) {
    }

    @Override
    public void onScaleChanged(int index, float scale) {
    }

    public NodeInfo createNodeInfo(int virtualViewId) {
        // No virtual node info is supplied for any id.
        return null;
    }

    public NodeInfo findFocusedNode(int focus) {
        return null;
    }

    @Override
    public void onFailure(Exception error) {
        switch (this.tag) {
            case 19: {
                // Code 19 hides the loading dialog on the paragraph test screen and shows the
                // error text with a single OK button.
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.target;
                paraTestActivity.loadingDialog.dismiss();
                paraTestActivity.messageDialog.showDialog("Error Occurred", error.getMessage() + " Please try again!", "", "OK", new LinkClickListener(this, 3));
                break;
            }
            default:
                // Any other code reacts only to NetworkFailure and ignores every other error. Here
                // target is a TaggedHolder whose own target is the TokenRefresher.
                if (error instanceof NetworkFailure) {
                    Logger logger = TokenRefresher.LOG;
                    logger.debug("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((TaggedHolder) this.target).target;
                    int delay = (int) refresher.delaySeconds;
                    // Back-off doubles up to 960 seconds; any other value restarts at 30
                    refresher.delaySeconds = delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480
                            ? (delay != 960 ? 30L : 960L)
                            : 2L * refresher.delaySeconds;
                    long currentTimeMillis = System.currentTimeMillis();
                    // For example, a failure at delay 120 sets 240, so the next refresh is due
                    // 240000 ms from now. A delay of 960 stays at 960, and an unlisted value such
                    // as 45 resets to 30.
                    refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis;
                    logger.debug(Strings.concat("Scheduling refresh for ", refresher.nextRefreshMillis));
                    // The retry is posted with the same delay that set nextRefreshMillis, so the
                    // recorded time and the actual schedule agree.
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
                }
                break;
        }
    }

    /**
     * Each port is wrapped in a new adapter with code 2 that holds the port boundary, and the
     * adapters travel with the message to the listener.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxyHandler) {
        // Converts the raw invocation handler into its boundary interface so the ports and payload
        // can be read.
        WebMessageBoundaryInterface messageBoundary = (WebMessageBoundaryInterface) BoundaryCasts.cast(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] ports = messageBoundary.getPorts();
        DispatchAdapter[] portAdapters = new DispatchAdapter[ports.length];
        for (int i = 0; i < ports.length; i++) {
            DispatchAdapter portAdapter = new DispatchAdapter(2, false);
            portAdapter.target = (WebMessagePortBoundaryInterface) BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, ports[i]);
            portAdapters[i] = portAdapter;
        }
        WebMessageData webMessageData = null;
        // With array-buffer support, the payload type picks the constructor: 0 carries a string
        // and 1 carries bytes. Any other type leaves webMessageData null, and the message is
        // dropped at the check below.
        if (KnownFeatures.WEB_MESSAGE_ARRAY_BUFFER.isEnabled()) {
            WebMessagePayloadBoundaryInterface payloadBoundary = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class, messageBoundary.getMessagePayload());
            switch (payloadBoundary.getType()) {
                case 0:
                    webMessageData = new WebMessageData(payloadBoundary.getAsString(), portAdapters);
                    break;
                case 1:
                    webMessageData = new WebMessageData(payloadBoundary.getAsArrayBuffer(), portAdapters);
                    break;
            }
        } else {
            // Without that feature only the string form of the data is read.
            webMessageData = new WebMessageData(messageBoundary.getData(), portAdapters);
        }
        if (webMessageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, replyProxyHandler);
        // The reply proxy is obtained as the boundary object's peer through getOrCreatePeer, using
        // a PeerFactory with code 1, before the listener held in target receives the message.
        ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new PeerFactory(replyBoundary, 1));
        ((MessageListener) this.target).onPostMessage(webView, webMessageData, sourceOrigin, isMainFrame, replyProxy);
    }

    /**
     * Returns the document keys a sync target covers. A target resolved to a received document
     * yields just that key. Otherwise the result is the union of the synced keys of every query
     * view registered for the target, built up from the empty set.
     */
    public SortedKeySet getRemoteKeysForTarget(int targetId) {
        TargetRegistry registry = ((SyncOwner) this.target).getEngine();
        TargetResolution resolution = (TargetResolution) registry.resolutionsByTarget.get(targetId);
        SortedKeySet keys;
        if (resolution != null && resolution.received) {
            keys = DocKey.EMPTY_SET.insert(resolution.key);
        } else {
            keys = DocKey.EMPTY_SET;
            HashMap queriesByTarget = registry.queriesByTarget;
            // A target with no queries, or whose queries have no views, returns EMPTY_SET.
            if (queriesByTarget.containsKey(targetId)) {
                for (Query query : (List<Query>) queriesByTarget.get(targetId)) {
                    HashMap viewsByQuery = registry.viewsByQuery;
                    if (viewsByQuery.containsKey(query)) {
                        SortedKeySet syncedKeys = ((QueryView) viewsByQuery.get(query)).view.syncedKeys;
                        // Insert the smaller set into the larger one
                        if (keys.map.size() >= syncedKeys.map.size()) {
                            // After the swap keys is the smaller set, so the loop does fewer
                            // inserts; merging sets of 3 and 50 keys takes 3 inserts rather than
                            // 50.
                            SortedKeySet smaller = syncedKeys;
                            syncedKeys = keys;
                            keys = smaller;
                        }
                        Iterator iterator = keys.iterator();
                        while (true) {
                            WrappedIterator wrappedIterator = (WrappedIterator) iterator;
                            if (!wrappedIterator.inner.hasNext()) {
                                break;
                            }
                            // Each insert's result replaces syncedKeys, which becomes the running
                            // union that is assigned back to keys below.
                            syncedKeys = syncedKeys.insert(wrappedIterator.next());
                        }
                        keys = syncedKeys;
                    }
                }
            }
        }
        return keys;
    }

    public void onPurchasesUpdated(BillingOutcome billingOutcome) {
        // Only response code 0 triggers a fresh query of in-app purchases; other outcomes are
        // ignored.
        if (billingOutcome.responseCode == 0) {
            BillingManager billingManager = (BillingManager) this.target;
            PlayBillingClient client = (PlayBillingClient) billingManager.billingClient;
            // Every early exit below hands its outcome and zzco.zzl() to this callback, so the
            // billing manager hears about failures as well as results.
            DispatchCallback purchasesCallback = new DispatchCallback(billingManager, 12);
            // When the client is not ready, NOT_CONNECTED is logged and delivered at once and no
            // task is submitted.
            if (!client.isReady()) {
                BillingOutcome notConnected = BillingOutcomes.NOT_CONNECTED;
                client.logOutcome(2, 9, notConnected);
                purchasesCallback.deliver(notConnected, zzco.zzl());
                return;
            }
            if (TextUtils.isEmpty("inapp")) {
                zze.zzl("BillingClient", "Please provide a valid product type.");
                BillingOutcome badProductType = BillingOutcomes.BAD_PRODUCT_TYPE;
                client.logOutcome(50, 9, badProductType);
                purchasesCallback.deliver(badProductType, zzco.zzl());
                return;
            }
            // Submits the purchase query with a 30000 ms timeout, a TaggedHolder with code 11, and
            // the client's handler and executor. A null return means nothing was submitted, so the
            // client's current connection outcome is logged and delivered instead.
            if (PlayBillingClient.submit(new QueryTask(client, purchasesCallback, 1, false), 30000L, new TaggedHolder(11, client, purchasesCallback), client.getHandler(), client.getExecutor()) == null) {
                BillingOutcome connectionOutcome = client.getConnectionOutcome();
                client.logOutcome(25, 9, connectionOutcome);
                purchasesCallback.deliver(connectionOutcome, zzco.zzl());
            }
        }
    }

    public boolean onCustomEvent(int virtualViewId, int action, Bundle arguments) {
        // Custom accessibility actions are never handled.
        return false;
    }

    @Override
    public Object createEnumMap() {
        // target must hold a Type. Only a parameterized type whose first argument is a Class works;
        // a raw or wildcard type throws JsonIoFailure.
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                // For example, a type EnumMap<Color, String> yields new EnumMap(Color.class).
                return new EnumMap((Class) elementType);
            }
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public void onResult(boolean isPremium) {
        // Code 18 targets MainActivity. Any other code treats target as a TestAnalysisActivity.
        switch (this.tag) {
            case 18: {
                int initCount = MainActivity.DEFAULT_MODE;
                ((MainActivity) this.target).applyPremiumState(isPremium);
                break;
            }
            default: {
                int initCount = TestAnalysisActivity.DEFAULT_VALUE;
                ((TestAnalysisActivity) this.target).applyPremiumState(isPremium);
                break;
            }
        }
    }

    @Override
    public void zzb(Object result) {
        ((zzdgp) this.target).zza((LoadResult) result);
    }
}
