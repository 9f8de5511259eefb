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

import androidx.fragment.app.E_2;
import androidx.fragment.app.H;
import androidx.fragment.app.r_2;
import androidx.lifecycle.P_2;
import androidx.lifecycle.T_2;

import auth.AuthClient;
import auth.AuthResultStub;

import authdata.CredentialOptions;

import base.Helpers;
import base.ProvidedValue;

import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.PlayBillingClient;

import boundary.BoundaryCasts;

import callbacks.ExamSettingsCallback;

import collect.SortedKeySet;

import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.internal.ads.zzdgp;
import com.google.android.gms.internal.ads.zzgfk;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prilenor.typingspeedtest.typingmaster.BillingManager;
import com.prilenor.typingspeedtest.typingmaster.BooleanCallback;
import com.prilenor.typingspeedtest.typingmaster.CustomTestOptionClickListener;
import com.prilenor.typingspeedtest.typingmaster.CustomTestSettingsActivity;
import com.prilenor.typingspeedtest.typingmaster.MainActivity;
import com.prilenor.typingspeedtest.typingmaster.ParaTestActivity;
import com.prilenor.typingspeedtest.typingmaster.PositionSelectListener;
import com.prilenor.typingspeedtest.typingmaster.TestAnalysisActivity;

import common.ContextBundle;
import common.Strings;

import construct.ObjectFactory;

import core.NetworkFailure;
import core.TimePoint;

import delegate.DelegateImpl;
import delegate.PanelState;

import emoji.EmojiTextHelper;

import fragments.FragmentRegistry;

import guards.ParamGuard;

import handlers.AsyncHandlers;

import holder.InstanceHolder;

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

import json.JsonIoFailure;

import logging.Logger;

import logs.Logging;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.ShownMenu;

import model.DatabaseIdentifier;
import model.DocKey;
import model.PathParser;
import model.ResourcePath;
import model.ValueTypes;

import ordinals.Ordinals;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

import params.ParaSelectionCallback;

import preconditions.Preconditions;

import proto.ArrayProto;
import proto.ValueProto;

import provider.ValueProvider;

import result.LaunchResult;
import result.ResultCallback;

import runtime.ObjectSource;

import settings.Defaults;

import supply.ValueSupplier;

import support.TaggedHolder;

import sync.QuerySpec;
import sync.QueryView;
import sync.SyncOwner;
import sync.TargetRegistry;
import sync.TargetResolution;

import tasks.DeferredTask;
import tasks.LoadResult;
import tasks.PeerFactory;
import tasks.QueryTask;

import time.WallClock;

import tokens.TokenRefresher;

import uptime.MonotonicClock;

import values.BlobValue;
import values.DocumentReference;
import values.GeoValue;
import values.VectorData;

import viewmodel.ModelExtras;
import viewmodel.ModelInitializer;

import webview.MessageListener;
import webview.WebMessageData;

import widget.HoverListener;
import widget.ViewCallback;

/**
 * One class serves many callback interfaces. switching_field selects the branch in the methods
 * that switch on it. The type held in equal depends on the constructor used, and a mismatch fails
 * with ClassCastException at the cast.
 */
public class DispatchAdapter implements WebMessageListenerBoundaryInterface, zzgfk, ValueProvider, t_2, ResultCallback,
        ObjectSource, ValueSupplier, PositionSelectListener, BooleanCallback, OnFailureListener, T_2, MenuCallback,
        ObjectFactory, HoverListener, ViewCallback {

    public final int switching_field;

    public Object equal;

    /**
     * Leaves equal null; the caller must assign it, as onPostMessage does for each port adapter.
     */
    public DispatchAdapter(int i, boolean z) {
        this.switching_field = i;
    }

    @Override
    public Object provide() {
        // Delegates to the provider held in equal and rejects a null result rather than passing it
        // on.
        ProvidedValue providedValue = (ProvidedValue) ((ValueProvider) this.equal).provide();
        if (providedValue == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return providedValue;
    }

    public DispatchAdapter(ParaSelectionCallback paraSelectionCallback) {
        this.switching_field = 10;
        this.equal = (zzco) paraSelectionCallback.items;
    }

    public DispatchAdapter(AuthClient authClient, CredentialOptions credentialOptions) {
        this.switching_field = 23;
        this.equal = credentialOptions;
    }

    @Override
    public void zza(Throwable th) {
        ((zzdgp) this.equal).zzb(th.getMessage());
    }

    public DispatchAdapter(Object obj, int i) {
        this.switching_field = i;
        this.equal = obj;
    }

    /**
     * Code 7 builds a node provider bridge around this adapter. Any other code gets an
     * asynchronous main-thread Handler, whose messages are not held back by synchronization
     * barriers.
     */
    public DispatchAdapter(int i) {
        this.switching_field = i;
        if (i == 7) {
            this.equal = new NodeProviderBridge(this);
            return;
        }
        Looper mainLooper = Looper.getMainLooper();
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlers.create(mainLooper);
        } else {
            // The asynchronous Handler constructor is hidden before API 28
            try {
                Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes)
                        .newInstance(mainLooper, null, Boolean.TRUE);
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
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
        this.equal = handler;
    }

    public DispatchAdapter(ModelInitializer[] initializers) {
        this.switching_field = 21;
        ParamGuard.checkParameter(initializers, "initializers");
        // The array is stored as given; c() scans it on every call.
        this.equal = initializers;
    }

    public DispatchAdapter(TextView textView) {
        this.switching_field = 12;
        this.equal = new EmojiTextHelper(textView);
    }

    /**
     * Panels are keyed by their root menu, so a submenu is mapped to its root first. Closing from
     * a submenu closes the whole root panel and always passes true. Otherwise z is forwarded.
     */
    @Override
    public void onMenuPanelChanged(MenuModel menuModel, boolean z) {
        PanelState panel;
        MenuModel rootMenu = menuModel.getRootMenu();
        boolean isSubMenu = rootMenu != menuModel;
        DelegateImpl delegate = (DelegateImpl) this.equal;
        if (isSubMenu) {
            menuModel = rootMenu;
        }
        PanelState[] panels = delegate.panels;
        int length = panels != null ? panels.length : 0;
        int i = 0;
        while (true) {
            if (i < length) {
                panel = panels[i];
                if (panel != null && panel.menu == menuModel) {
                    break;
                } else {
                    i++;
                }
            } else {
                panel = null;
                break;
            }
        }
        // No panel owns this menu, so there is nothing to close.
        if (panel == null) {
            return;
        }
        if (isSubMenu) {
            delegate.closePanelMenu(panel.featureId, panel, rootMenu);
            delegate.closePanel(panel, true);
            return;
        }
        delegate.closePanel(panel, z);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        // Code 11 expects equal to hold the argument for the service call. Every other code
        // expects CredentialOptions, as set by the code-23 constructor.
        switch (this.switching_field) {
            case 11: {
                zaa service = (zaa) ((com.google.android.gms.common.internal.f_2) (service.ServiceClient) obj).getService();
                Parcel parcel = service.zaa();
                zac.zac(parcel, (u_2) this.equal);
                service.zad(1, parcel);
                ((TaskCompletionSource) obj2).setResult(null);
                break;
            }
            default: {
                AuthResultStub resultStub = new AuthResultStub((TaskCompletionSource) obj2);
                ((zzs) ((com.google.android.gms.common.internal.f_2) (zzp) obj).getService()).zzc(resultStub, (CredentialOptions) this.equal);
                break;
            }
        }
    }

    /**
     * The loop does not stop at the first match, so duplicate initializers for one class are
     * harmless. A class with no initializer throws.
     */
    @Override
    public P_2 c(Class cls, ModelExtras modelExtras) {
        androidx.lifecycle.L_2 viewModel = null;
        for (ModelInitializer initializer : (ModelInitializer[]) this.equal) {
            if (initializer.modelClass.equals(cls)) {
                viewModel = new androidx.lifecycle.L_2();
            }
        }
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
        }
        return viewModel;
    }

    @Override
    public void onActivityResult(Object obj) {
        LaunchResult launchResult = (LaunchResult) obj;
        H h = (H) this.equal;
        // Results are matched to launches in FIFO order: the oldest pending launch is removed. An
        // empty queue means the result is logged and dropped.
        E_2 launchedInfo = (E_2) h.C.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        FragmentRegistry registry = h.c;
        String str = launchedInfo.a;
        r_2 fragment = registry.findByWho(str);
        // The launch entry is already consumed here, so a result for a vanished fragment is
        // dropped for good.
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
            return;
        }
        int i = launchResult.resultCode;
        fragment.t(launchedInfo.b, i, launchResult.data);
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Index 1 selects Hindi with a bundled font at 18 sp. Any other index selects English with the
     * default typeface at 14 sp. Unit 2 is TypedValue.COMPLEX_UNIT_SP. The dialog is cancelled
     * before the fields change.
     */
    @Override
    public void onLanguageSelected(int i) {
        CustomTestOptionClickListener customTestOptionClickListener = (CustomTestOptionClickListener) this.equal;
        CustomTestSettingsActivity customTestSettingsActivity = customTestOptionClickListener.activity;
        ((TextView) customTestSettingsActivity.views.languageText).setText(customTestOptionClickListener.options[i]);
        customTestSettingsActivity.dialog.cancel();
        if (i != 1) {
            customTestSettingsActivity.language = "English";
            ((EditText) customTestSettingsActivity.views.paragraphInput).setTypeface(Typeface.create(Typeface.DEFAULT, 0));
            ((EditText) customTestSettingsActivity.views.paragraphInput).setTextSize(2, 14.0f);
            ((EditText) customTestSettingsActivity.views.paragraphInput).setHint(customTestSettingsActivity.getString(2131886352));
            return;
        }
        customTestSettingsActivity.language = "Hindi";
        ((EditText) customTestSettingsActivity.views.paragraphInput).setTypeface(Typeface.create(customTestSettingsActivity.getResources().getFont(2131230720), 0));
        ((EditText) customTestSettingsActivity.views.paragraphInput).setTextSize(2, 18.0f);
        ((EditText) customTestSettingsActivity.views.paragraphInput).setHint(customTestSettingsActivity.getString(2131886353));
    }

    /**
     * Removes only callbacks posted with this menu as the token, which are the ones schedulePanel
     * queues.
     */
    @Override
    public void cancelPendingPanel(MenuModel menuModel, MenuEntry menuEntry) {
        ((CascadingPopup) this.equal).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceHolder) this.equal).instance;
        WallClock wallClock = new WallClock(16);
        MonotonicClock monotonicClock = new MonotonicClock(16);
        return new ContextBundle(context, wallClock, monotonicClock);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public void onNavigationIndex(int i) {
    }

    @Override
    public void onScaleChanged(int i, float f) {
    }

    /**
     * Clears every pending callback first, because a null token removes them all. It then finds
     * the menu among the shown menus; a menu that is not shown schedules nothing.
     */
    @Override
    public void schedulePanel(MenuModel menuModel, MenuEntry menuEntry) {
        CascadingPopup popup = (CascadingPopup) this.equal;
        Handler handler = popup.handler;
        ShownMenu noMenu = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.shownMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i < size) {
                if (menuModel != ((ShownMenu) arrayList.get(i)).menu) {
                    i++;
                } else {
                    break;
                }
            } else {
                i = -1;
                break;
            }
        }
        if (i == -1) {
            return;
        }
        i++;
        // The task receives the menu shown after this one, or null when this one is last. For
        // example, with three shown menus, index 1 gets index 2 and index 2 gets null.
        ShownMenu nextMenu = i < arrayList.size() ? (ShownMenu) arrayList.get(i) : noMenu;
        DeferredTask task = new DeferredTask(this, nextMenu, menuEntry, menuModel, 4, false);
        long uptimeMillis = SystemClock.uptimeMillis() + 200L;
        // Runs 200 ms from now. It is posted with menuModel as the token so cancelPendingPanel can
        // withdraw it.
        popup.handler.postAtTime(task, menuModel, uptimeMillis);
    }

    @Override
    public boolean onMenuOpened(MenuModel menuModel) {
        Window.Callback callback;
        if (menuModel == menuModel.getRootMenu()) {
            DelegateImpl delegate = (DelegateImpl) this.equal;
            if (delegate.hasMenuBar && (callback = delegate.window.getCallback()) != null && !delegate.destroyed) {
                callback.onMenuOpened(108, menuModel);
            }
        }
        return true;
    }

    /**
     * Keys are cast to String. Each value is converted recursively through convertValue.
     */
    public HashMap convertMap(Map map) {
        HashMap map2 = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            map2.put((String) entry.getKey(), convertValue((ValueProto) entry.getValue()));
        }
        return map2;
    }

    /**
     * Branches on the value's type order. Nested arrays and maps recurse, so output depth matches
     * input depth.
     */
    public Object convertValue(ValueProto value) {
        switch (ValueTypes.typeOrder(value)) {
            case 0:
                return null;
            case 1:
                return value.getBooleanValue();
            case 2:
                // A number is returned as an integer only when its value-type case has ordinal 3;
                // otherwise it is read as a double.
                if (Ordinals.same(value.getValueTypeCase(), 3)) {
                    return value.getIntegerValue();
                }
                return value.getDoubleValue();
            case 3: {
                com.google.protobuf.C0 timestamp = value.getTimestampValue();
                return new TimePoint(timestamp.x(), timestamp.w());
            }
            case 4:
                // This type follows Defaults.timestampBehavior. Behavior 1 yields the local write
                // time, 2 yields the converted previous value (or null if there is none), and any
                // other value yields null.
                switch (Ordinals.ordinal(Defaults.timestampBehavior)) {
                    case 1: {
                        com.google.protobuf.C0 writeTime = Helpers.localWriteTime(value);
                        return new TimePoint(writeTime.x(), writeTime.w());
                    }
                    case 2: {
                        ValueProto previousValue = Helpers.previousValue(value);
                        return previousValue != null ? convertValue(previousValue) : null;
                    }
                    default:
                        return null;
                }
            case 5:
                return value.getStringValue();
            case 6: {
                com.google.protobuf.k_2 bytes = value.getBytesValue();
                Preconditions.checkNotNull(bytes, "Provided ByteString must not be null.");
                return new BlobValue(bytes);
            }
            case 7: {
                ResourcePath resourcePath = PathParser.parse(value.getReferenceValue());
                boolean z = false;
                // A reference must have more than three segments, with "projects" at 0 and
                // "databases" at 2. For example, projects/p/databases/d/documents/c/x gives
                // project p and database d.
                if (resourcePath.segments.size() > 3 && resourcePath.getSegment(0).equals("projects") && resourcePath.getSegment(2).equals("databases")) {
                    z = true;
                }
                Helpers.hardAssert(z, "Tried to parse an invalid resource name: %s", resourcePath);
                String projectId = resourcePath.getSegment(1);
                String databaseId = resourcePath.getSegment(3);
                DatabaseIdentifier referencedDatabase = new DatabaseIdentifier(projectId, databaseId);
                DocKey key = DocKey.fromName(value.getReferenceValue());
                FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.equal;
                DatabaseIdentifier currentDatabase = firebaseFirestore.c;
                // A reference to another database is only logged. The returned reference is still
                // bound to this instance's database.
                if (!referencedDatabase.equals(currentDatabase)) {
                    Logging.log(2, "DocumentSnapshot", "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.", new Object[]{key.path, projectId, databaseId, currentDatabase.projectId, currentDatabase.databaseId});
                }
                return new DocumentReference(key, firebaseFirestore);
            }
            case 8:
                return new GeoValue(value.getGeoPointValue().getLatitude(), value.getGeoPointValue().getLongitude());
            case 9: {
                ArrayProto arrayValue = value.getArrayValue();
                ArrayList arrayList = new ArrayList(arrayValue.getValuesCount());
                Iterator it = arrayValue.getValuesList().iterator();
                while (it.hasNext()) {
                    arrayList.add(convertValue((ValueProto) it.next()));
                }
                return arrayList;
            }
            case 10: {
                // A vector is read from the "value" field of the map. Every element is read as a
                // double, and the array order is kept.
                List values = ((ValueProto) value.getMapValue().getFieldsMap().get("value")).getArrayValue().getValuesList();
                double[] dArr = new double[values.size()];
                for (int i = 0; i < values.size(); i++) {
                    dArr[i] = ((ValueProto) values.get(i)).getDoubleValue();
                }
                return new VectorData(dArr);
            }
            case 11:
                return convertMap(value.getMapValue().getFieldsMap());
            default:
                Helpers.fail("Unknown value type: ".concat(Strings.typeName(value.getValueTypeCase())));
                throw null;
        }
    }

    public NodeInfo createNodeInfo(int i) {
        return null;
    }

    public NodeInfo findFocusedNode(int i) {
        return null;
    }

    /**
     * Code 19 dismisses the progress dialog and shows the error. Every other code retries only on
     * NetworkFailure; other exceptions are ignored.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (this.switching_field) {
            case 19: {
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.equal;
                paraTestActivity.progressDialog.dismiss();
                paraTestActivity.alertHelper.show("Error Occurred", exc.getMessage() + " Please try again!", "", "OK", new com.google.android.material.datepicker.j_2(this, 3));
                break;
            }
            default:
                if (exc instanceof NetworkFailure) {
                    Logger logger = TokenRefresher.LOG;
                    logger.debug("Failure to refresh token; scheduling refresh after failure");
                    TokenRefresher refresher = (TokenRefresher) ((TaggedHolder) this.equal).target;
                    // Example: a delay of 240 becomes 480, so the next refresh is now plus 480000
                    // ms. A delay of 960 stays at 960.
                    int delay = (int) refresher.delaySeconds;
                    // Back-off doubles up to 960 seconds; any other value restarts at 30
                    refresher.delaySeconds = delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480
                            ? (delay != 960 ? 30L : 960L)
                            : 2L * refresher.delaySeconds;
                    long currentTimeMillis = System.currentTimeMillis();
                    refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis;
                    logger.debug(Strings.concat("Scheduling refresh for ", refresher.nextRefreshMillis));
                    refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L);
                }
                break;
        }
    }

    /**
     * Each port is wrapped in a new adapter with code 2 that holds the port boundary.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface messageBoundary = (WebMessageBoundaryInterface) BoundaryCasts.cast(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = messageBoundary.getPorts();
        DispatchAdapter[] portAdapters = new DispatchAdapter[ports.length];
        for (int i = 0; i < ports.length; i++) {
            DispatchAdapter portAdapter = new DispatchAdapter(2, false);
            portAdapter.equal = (WebMessagePortBoundaryInterface) BoundaryCasts.cast(WebMessagePortBoundaryInterface.class, ports[i]);
            portAdapters[i] = portAdapter;
        }
        WebMessageData webMessageData = null;
        // In this mode, payload type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves the data null, and the message is dropped without reaching the
        // listener.
        if (KnownFeatures.mode.isEnabled()) {
            WebMessagePayloadBoundaryInterface payloadBoundary = (WebMessagePayloadBoundaryInterface) BoundaryCasts.cast(WebMessagePayloadBoundaryInterface.class, messageBoundary.getMessagePayload());
            switch (payloadBoundary.getType()) {
                case 0:
                    webMessageData = new WebMessageData(payloadBoundary.getAsString());
                    break;
                case 1:
                    webMessageData = new WebMessageData(payloadBoundary.getAsArrayBuffer());
                    break;
            }
        } else {
            webMessageData = new WebMessageData(messageBoundary.getData());
        }
        if (webMessageData == null) {
            return;
        }
        IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryCasts.cast(JsReplyProxyBoundaryInterface.class, invocationHandler2);
        ReplyProxy replyProxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new PeerFactory(replyBoundary, 1));
        ((MessageListener) this.equal).onPostMessage(webView, webMessageData, uri, z, replyProxy);
    }

    /**
     * A received resolution for the target gives a one-key set. Otherwise the result is the union
     * of synced keys from every view of the target's queries. An unknown target gives the empty
     * set.
     */
    public SortedKeySet getPathForField(int i) {
        TargetRegistry registry = ((SyncOwner) this.equal).getEngine();
        TargetResolution resolution = (TargetResolution) registry.resolutionsByTarget.get(i);
        SortedKeySet keys;
        if (resolution != null && resolution.received) {
            keys = DocKey.EMPTY_SET.insert(resolution.key);
        } else {
            keys = DocKey.EMPTY_SET;
            HashMap queriesByTarget = registry.queriesByTarget;
            if (queriesByTarget.containsKey(i)) {
                for (QuerySpec query : (List<QuerySpec>) queriesByTarget.get(i)) {
                    HashMap viewsByQuery = registry.viewsByQuery;
                    if (viewsByQuery.containsKey(query)) {
                        SortedKeySet syncedKeys = ((QueryView) viewsByQuery.get(query)).view.syncedKeys;
                        // Insert the smaller set into the larger one
                        if (keys.map.size() >= syncedKeys.map.size()) {
                            SortedKeySet smaller = syncedKeys;
                            syncedKeys = keys;
                            keys = smaller;
                        }
                        // insert returns a new set, so each result is reassigned. Example: with
                        // sizes 3 and 100, only 3 inserts happen.
                        Iterator iterator = keys.iterator();
                        while (true) {
                            WrappedIterator wrappedIterator = (WrappedIterator) iterator;
                            if (!wrappedIterator.inner.hasNext()) {
                                break;
                            }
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
        // Only response code 0 goes on to query purchases; other codes do nothing.
        if (billingOutcome.responseCode == 0) {
            BillingManager billingManager = (BillingManager) this.equal;
            PlayBillingClient client = (PlayBillingClient) billingManager.billingClient;
            ExamSettingsCallback examSettingsCallback = new ExamSettingsCallback(billingManager, 12);
            // A client that is not ready reports NOT_CONNECTED to the callback instead of
            // querying.
            if (!client.isReady()) {
                BillingOutcome notConnected = BillingOutcomes.NOT_CONNECTED;
                client.logOutcome(2, 9, notConnected);
                examSettingsCallback.deliver(notConnected, zzco.zzl());
                return;
            }
            if (TextUtils.isEmpty("inapp")) {
                zze.zzl("BillingClient", "Please provide a valid product type.");
                BillingOutcome badProductType = BillingOutcomes.BAD_PRODUCT_TYPE;
                client.logOutcome(50, 9, badProductType);
                examSettingsCallback.deliver(badProductType, zzco.zzl());
                return;
            }
            // The query times out after 30000 ms. A null return from submit means it was not
            // started, so the connection outcome is delivered instead.
            if (PlayBillingClient.submit(new QueryTask(client, examSettingsCallback, 1, false), 30000L, new TaggedHolder(11, client, examSettingsCallback), client.getHandler(), client.getExecutor()) == null) {
                BillingOutcome connectionOutcome = client.getConnectionOutcome();
                client.logOutcome(25, 9, connectionOutcome);
                examSettingsCallback.deliver(connectionOutcome, zzco.zzl());
            }
        }
    }

    public boolean onCustomEvent(int i, int i4, Bundle bundle) {
        return false;
    }

    @Override
    public Object createEnumMap() {
        // equal must hold a Type. Only a parameterized type whose first argument is a Class works;
        // a raw or wildcard type throws JsonIoFailure.
        Type type = (Type) this.equal;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return new EnumMap((Class) type2);
            }
            throw new JsonIoFailure("Invalid EnumMap type: " + type.toString());
        }
        throw new JsonIoFailure("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public void onResult(boolean z) {
        // Code 18 targets MainActivity. Any other code treats equal as a TestAnalysisActivity.
        switch (this.switching_field) {
            case 18: {
                int initCount = MainActivity.initCount;
                ((MainActivity) this.equal).applyPremiumState(z);
                break;
            }
            default: {
                int initCount = TestAnalysisActivity.initCount;
                ((TestAnalysisActivity) this.equal).applyPremiumState(z);
                break;
            }
        }
    }

    @Override
    public void zzb(Object obj) {
        ((zzdgp) this.equal).zza((LoadResult) obj);
    }
}
