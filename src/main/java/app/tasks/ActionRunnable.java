package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzdud;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.prilenor.typingspeedtest.typingmaster.MainActivity;

import app.shared.DispatchHandler;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Runnable whose action is selected by {@link #kind}. */
public final class ActionRunnable implements Runnable {

    /**
     * Each case in run() casts target and extra to the types its kind expects, so a kind given
     * objects of other types fails with ClassCastException.
     */
    public Object target;
    public Object extra;
    public final int kind;
    /**
     * Kind 19 needs the behavior in extra and the view in target, because it re-posts itself on
     * that view.
     */
    public ActionRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean isClick) {
        this.kind = 19;
        this.extra = swipeDismissBehavior;
        this.target = view;
    }
    /**
     * Unlike the (kind, target, extra) constructor, extra comes first here.
     */
    public ActionRunnable(Object extra, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    /**
     * Target and extra stay null until the caller assigns them.
     */
    public ActionRunnable(final int kind) {
        this.kind = kind;
    }

    public ActionRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }


    /**
     * The reference is not kept. A null error later completes the task successfully.
     */
    public ActionRunnable(callbacks.CompletionCallback callback, store.StoreError error, store.StoreReference reference) {
        this.kind = 15;
        this.target = callback;
        this.extra = error;
    }
 @Override
    public final void run() {
        // Cases 4 and 7 return instead of breaking; nothing follows the switch, so the effect is
        // the same.
        switch (this.kind) {
            case 0:
                AnalyticsHost host = (AnalyticsHost) this.target;
                host.checkThread();
                // Below API 30 the entries are neither queued nor flushed.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = host.persisted().timestampsByKey();
                    for (TimedEntry entry : (List<TimedEntry>) this.extra) {
                        int i = entry.key;
                        // An entry is queued when its key has no stored timestamp or the stored
                        // one is strictly older. With a stored 1000, an entry at 1000 is skipped
                        // and one at 1001 is queued.
                        if (!timestamps.contains(i) || ((Long) timestamps.get(i)).longValue() < entry.timestamp) {
                            host.pendingEntries().add(entry);
                        }
                    }
                    // Flushes once, after all entries have been checked.
                    host.flushPendingEntries();
                    break;
                }
                break;
            case 1:
                AnalyticsHost host2 = (AnalyticsHost) this.target;
                AnalyticsService service = (AnalyticsService) host2.owner;
                SessionState sessionState = service.sessionState();
                String previousId = sessionState.currentId;
                String newId = (String) this.extra;
                // Setting a first id (previous null), or the same id again, is not a change.
                // Replacing a non-null id with a different one, or with null, triggers
                // onIdChanged.
                final boolean changed = previousId != null && !previousId.equals(newId);
                sessionState.currentId = newId;
                if (changed) {
                    service.sessionState().onIdChanged();
                    break;
                }
                break;

            case 2:
                AnalyticsHost host3 = (AnalyticsHost) this.target;
                core.ServiceComponent tracker = host3.sessionTracker();
                Long sessionId = null;
                if (tracker.persisted().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    PersistedState persisted = tracker.persisted();
                    ((AnalyticsService) tracker.owner).clock.getClass();
                    // A session id is returned only when the session has not expired at the
                    // current wall-clock time and the stored id is non-zero; zero means no
                    // session.
                    if (!persisted.isSessionExpired(System.currentTimeMillis()) && tracker.persisted().sessionId.get() != 0) {
                        sessionId = Long.valueOf(tracker.persisted().sessionId.get());
                    }
                } else {
                    tracker.zzj().debug.log("Analytics storage consent denied; will not get session id");
                }
                AnalyticsService service2 = (AnalyticsService) host3.owner;
                zzdo callback = (zzdo) this.extra;
                // Without consent, an expired session or a zero id, the callback still gets a
                // reply: null.
                if (sessionId != null) {
                    EventSender sender = service2.eventSender;
                    AnalyticsService.requireInitialized(sender);
                    sender.returnLong(callback, sessionId);
                    break;
                } else {
                    try {
                        callback.zza(null);
                        break;
                    } catch (RemoteException e) {
                        Logger logger = service2.logger;
                        AnalyticsService.requireLogger(logger);
                        logger.error.logValue("getSessionId failed with exception", e);
                        break;
                    }
                }

            case 5:
                AnalyticsHost host5 = ((AppMeasurementDynamiteService) this.extra).a.host;
                AnalyticsService.requireComponent(host5);
                androidx.fragment.app.e_2 interceptor = (androidx.fragment.app.e_2) this.target;
                host5.checkThread();
                host5.checkReady();
                EventInterceptor current = host5.eventInterceptor;
                // The H.k call runs only when the interceptor changes; setting the same instance
                // again skips it.
                if (interceptor != current) {
                    com.google.android.gms.common.internal.H.k("EventInterceptor already set.", current == null);
                }
                host5.eventInterceptor = interceptor;
                break;
            case 6:
                MeasurementConnection connection = (MeasurementConnection) this.extra;
                ScreenService screenService = connection.service;
                // With no bound service the screen update is dropped and only logged.
                if (screenService == null) {
                    connection.zzj().error.log("Failed to send current screen to service");
                    break;
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) this.target;
                        // A null screen is sent as id 0 with no name or class.
                        if (screen == null) {
                            screenService.setCurrentScreen(0L, null, null, ((AnalyticsService) connection.owner).context.getPackageName());
                        } else {
                            screenService.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((AnalyticsService) connection.owner).context.getPackageName());
                        }
                        // Runs only after a successful send.
                        connection.markActive();
                        break;
                    } catch (RemoteException e) {
                        connection.zzj().error.logValue("Failed to send current screen to the service", e);
                        break;
                    }
                }


            case 7:
                MeasurementConnection connection2 = ((ConnectionHolder) this.extra).connection;
                connection2.checkThread();
                // Only a bound connection is cleared and reconnected. A repeated disconnect finds
                // service null and does nothing.
                if (connection2.service != null) {
                    connection2.service = null;
                    connection2.zzj().verbose.logValue("Disconnected from device MeasurementService", (ComponentName) this.target);
                    connection2.checkThread();
                    connection2.reconnect();
                    return;
                }
                return;


            case 9:
                sync.SyncRepo repo = ((store.StoreReference) this.extra).repo;
                repo.getClass();
                sync.Registration registration = (sync.Registration) this.target;
                nodes.NodeKey frontKey = registration.spec.path.front();
                List eventList;
                // Registrations under the reserved key are served by their own tree.
                if (frontKey != null && frontKey.equals(sync.SyncKeys.RESERVED)) {
                    sync.SyncTree reservedTree = repo.reservedTree;
                    reservedTree.getClass();
                    calls.CallTask reservedCall = new calls.CallTask(reservedTree, registration, 6, false);
                    eventList = (List) reservedTree.executor.run(reservedCall);
                } else {
                    sync.SyncTree defaultTree = repo.defaultTree;
                    defaultTree.getClass();
                    calls.CallTask defaultCall = new calls.CallTask(defaultTree, registration, 6, false);
                    eventList = (List) defaultTree.executor.run(defaultCall);
                }
                // Events are dispatched after the tree's executor call has returned its list.
                repo.dispatchEvents(eventList);
                break;
            case 8:
                TaskQueue queue = (TaskQueue) this.target;
                queue.ensureStarted();
                queue.zzl().checkThread();
                // The list is created on first use; the new task is appended after any already
                // pending.
                if (queue.pendingTasks == null) {
                    queue.pendingTasks = new ArrayList();
                }
                queue.pendingTasks.add((Runnable) this.extra);
                queue.runPendingTasks();
                break;
            case 10:
                // Target is the message and extra the cause; this throws on whichever thread runs
                // the runnable.
                throw new RuntimeException((String) this.target, (Throwable) this.extra);
            case 11:
                socket.SocketClient client = (socket.SocketClient) ((androidx.fragment.app.e_2) this.extra).c;
                // Messages that arrive after close are ignored.
                if (!client.closed) {
                    client.resetTimeout();
                    // While a frame reader exists, every message is frame data.
                    if (client.frameReader != null) {
                        client.appendFrame((String) this.target);
                    } else {
                        String message = (String) this.target;
                        boolean parsed = false;
                        // A message of up to six characters that parses as an integer is a frame
                        // count, not data. "3" expects three frames and is consumed. "0" or "-2"
                        // is consumed and expects nothing. "hello", or a seven-digit number, is
                        // one frame of data.
                        if (message.length() <= 6) {
                            try {
                                int frameCount = Integer.parseInt(message);
                                if (frameCount > 0) {
                                    client.expectFrames(frameCount);
                                }
                                parsed = true;
                            } catch (NumberFormatException e) {
                                // not a frame count; handled as frame data below
                            }
                        }
                        if (parsed) {
                            message = null;
                        } else {
                            client.expectFrames(1);
                        }
                        if (message != null) {
                            client.appendFrame(message);
                        }
                    }
                }
                break;

            case 12:
                ws.WebSocketFailure failure = (ws.WebSocketFailure) this.target;
                ws.WebSocketFailure reported = failure;
                androidx.fragment.app.e_2 holder = (androidx.fragment.app.e_2) this.extra;
                // EOF is logged without the failure object. Any other cause, or none, logs the
                // failure as an error. Both paths then close the client.
                if (failure.getCause() != null && failure.getCause() instanceof EOFException) {
                    ((socket.SocketClient) holder.c).logger.log(null, "WebSocket reached EOF.");
                } else {
                    ((socket.SocketClient) holder.c).logger.log(reported, "WebSocket error.");
                }
                socket.SocketClient.handleClose((socket.SocketClient) holder.c);
                break;

            case 13:
                frames.FrameConnection frameConnection = (frames.FrameConnection) this.extra;
                // The handle is cleared before the task runs, so a task that schedules a new one
                // is not overwritten afterwards.
                frameConnection.scheduledTask = null;
                ((socket.PendingTask) this.target).run();
                break;


            case 14:
                zzdud requestMetrics = (zzdud) this.target;
                adsbase.AdRuntime.instance.clock.getClass();
                // Extra must be an elapsedRealtime reading taken earlier. A start of 5000 and a
                // now of 5250 records 250.
                common.Timings.record(requestMetrics, "cld_r", SystemClock.elapsedRealtime() - ((Long) this.extra).longValue());
                break;


            case 15:
                TaskCompletionSource completion = ((callbacks.CompletionCallback) this.target).completion;
                store.StoreError storeError = (store.StoreError) this.extra;
                // A null error completes the task with a null result.
                if (storeError != null) {
                    completion.setException(new store.StoreException("Firebase Database error: " + storeError.message));
                } else {
                    completion.setResult(null);
                }
                break;




            case 16:
                ((network.NetworkMonitor) this.extra).connectivityManager.unregisterNetworkCallback((monitor.ConnectivityCallback) this.target);
                break;

            case 17:
                ((network.NetworkMonitor) this.extra).context.unregisterReceiver((common.ConnectivityReceiver) this.target);
                break;

            case 18:
                adclient.AdOverlay adOverlay = (adclient.AdOverlay) this.target;
                adOverlay.getClass();
                adOverlay.container.addView((View) wrapper.Wrappers.unwrap((wrapper.Wrapped) this.extra));
                break;

            case 19:
                drag.DragHelper dragHelper = ((SwipeDismissBehavior) this.extra).a;
                // Re-posts itself each animation frame until settling ends or there is no drag
                // helper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    WeakHashMap registry = viewcompat.ViewCompatState.registry;
                    ((View) this.target).postOnAnimation(this);
                }
                break;

            case 20:
                overlay.BackgroundTask backgroundTask = (overlay.BackgroundTask) this.target;
                ((overlay.OverlayController) backgroundTask.owner).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.extra);
                break;

            case 21:
                adprefs.AdPreferences adPrefs = (adprefs.AdPreferences) this.target;
                Context context = (Context) this.extra;
                adPrefs.getClass();
                // Each key is read with the current field as default, so keys absent from the file
                // leave in-memory values unchanged.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    // The whole load, including onSettingsLoaded, runs while holding adPrefs.lock.
                    synchronized (adPrefs.lock) {
                        adPrefs.preferences = sharedPreferences;
                        adPrefs.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        adPrefs.useHttps = adPrefs.preferences.getBoolean("use_https", adPrefs.useHttps);
                        adPrefs.contentUrlOptedOut = adPrefs.preferences.getBoolean("content_url_opted_out", adPrefs.contentUrlOptedOut);
                        adPrefs.contentUrlHashes = adPrefs.preferences.getString("content_url_hashes", adPrefs.contentUrlHashes);
                        adPrefs.gadIdless = adPrefs.preferences.getBoolean("gad_idless", adPrefs.gadIdless);
                        adPrefs.contentVerticalOptedOut = adPrefs.preferences.getBoolean("content_vertical_opted_out", adPrefs.contentVerticalOptedOut);
                        adPrefs.contentVerticalHashes = adPrefs.preferences.getString("content_vertical_hashes", adPrefs.contentVerticalHashes);
                        adPrefs.versionCode = adPrefs.preferences.getInt("version_code", adPrefs.versionCode);
                        // When both flags are on, stored app settings are ignored and replaced by
                        // an empty value with time 0.
                        if (((Boolean) zzbej.zzg.zze()).booleanValue() && adclient.AdFlags.instance.config.zze().booleanValue()) {
                            adPrefs.appSettings = new zzbzx("", 0L);
                        } else {
                            adPrefs.appSettings = new zzbzx(adPrefs.preferences.getString("app_settings_json", adPrefs.appSettings.zzc()), adPrefs.preferences.getLong("app_settings_last_update_ms", adPrefs.appSettings.zza()));
                        }
                        adPrefs.appLastBackgroundTimeMs = adPrefs.preferences.getLong("app_last_background_time_ms", adPrefs.appLastBackgroundTimeMs);
                        adPrefs.requestInSessionCount = adPrefs.preferences.getInt("request_in_session_count", adPrefs.requestInSessionCount);
                        adPrefs.firstAdReqTimeMs = adPrefs.preferences.getLong("first_ad_req_time_ms", adPrefs.firstAdReqTimeMs);
                        adPrefs.neverPoolSlots = adPrefs.preferences.getStringSet("never_pool_slots", adPrefs.neverPoolSlots);
                        adPrefs.displayCutout = adPrefs.preferences.getString("display_cutout", adPrefs.displayCutout);
                        adPrefs.appMeasurementNpa = adPrefs.preferences.getInt("app_measurement_npa", adPrefs.appMeasurementNpa);
                        adPrefs.sdAppMeasureNpa = adPrefs.preferences.getInt("sd_app_measure_npa", adPrefs.sdAppMeasureNpa);
                        adPrefs.sdAppMeasureNpaTs = adPrefs.preferences.getLong("sd_app_measure_npa_ts", adPrefs.sdAppMeasureNpaTs);
                        adPrefs.inspectorInfo = adPrefs.preferences.getString("inspector_info", adPrefs.inspectorInfo);
                        adPrefs.linkedDevice = adPrefs.preferences.getBoolean("linked_device", adPrefs.linkedDevice);
                        adPrefs.linkedAdUnit = adPrefs.preferences.getString("linked_ad_unit", adPrefs.linkedAdUnit);
                        adPrefs.inspectorUiStorage = adPrefs.preferences.getString("inspector_ui_storage", adPrefs.inspectorUiStorage);
                        adPrefs.tcString = adPrefs.preferences.getString("IABTCF_TCString", adPrefs.tcString);
                        adPrefs.hasConsentForCookies = adPrefs.preferences.getInt("gad_has_consent_for_cookies", adPrefs.hasConsentForCookies);
                        try {
                            // A missing key parses as an empty object. Malformed JSON is only
                            // logged and leaves the previous value.
                            adPrefs.nativeAdvancedSettings = new JSONObject(adPrefs.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            adlog.Logs.warn("Could not convert native advanced settings to json object", e);
                        }
                        adPrefs.onSettingsLoaded();
                    }
                } catch (Throwable failureCause) {
                    // Any failure is reported and logged, not rethrown. Fields assigned before it
                    // keep their new values.
                    adsbase.AdRuntime.instance.errorReporter.zzw(failureCause, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    adprefs.AdLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", failureCause);
                }
                break;

            case 3:
                ((AnalyticsHost) this.target).setEnabled((Boolean) this.extra, true);
                break;

            case 4:
                AnalyticsHost host6 = (AnalyticsHost) this.target;
                PersistedState persisted2 = host6.persisted();
                persisted2.checkThread();
                persisted2.checkThread();
                // A missing stored value is passed to parse as null.
                ConsentSettings stored = ConsentSettings.parse(persisted2.preferences().getString("dma_consent_settings", null));
                ConsentSettings proposed = (ConsentSettings) this.extra;
                // Proposed settings replace stored ones only if their source may override the
                // stored source; otherwise they are logged and dropped.
                if (ConsentPrecedence.canOverride(proposed.source, stored.source)) {
                    SharedPreferences.Editor edit2 = persisted2.preferences().edit();
                    edit2.putString("dma_consent_settings", proposed.serialized);
                    // apply writes to disk asynchronously; the in-memory preferences change at
                    // once.
                    edit2.apply();
                    host6.zzj().verbose.logValue("Setting DMA consent(FE)", proposed);
                    AnalyticsService service3 = (AnalyticsService) host6.owner;
                    MeasurementConnection connection3 = support.ServiceAccess.connection(service3);
                    // A local connection, or a remote service at version 241200 or later, gets the
                    // update through an enqueued task. Older remote services fall back to
                    // refresh(false).
                    if (!connection3.isRemote() || connection3.environment().serviceVersion() >= 241200) {
                        MeasurementConnection connection4 = support.ServiceAccess.connection(service3);
                        ConnectionTask connectionTask = new ConnectionTask(1);
                        connectionTask.connection = connection4;
                        connection4.enqueue(connectionTask);
                        return;
                    }
                    service3.fallbackConnection().refresh(false);
                    return;
                }
                host6.zzj().info.logValue("Lower precedence consent source ignored, proposed source", Integer.valueOf(proposed.source));
                return;
            default:
                // Any kind not listed above lands here, so target must be the event list and extra
                // the raiser.
                for (events.DataEvent event : (ArrayList<events.DataEvent>) this.target) {
                    dispatch.EventRaiser raiser = (dispatch.EventRaiser) this.extra;
                    if (((logging.LogWrapper) raiser.log).isDebugEnabled()) {
                        ((logging.LogWrapper) raiser.log).debug(null, "Raising " + event.toString(), new Object[0]);
                    }
                    int eventType = event.type;
                    switch (eventType) {
                        // Type 0 events do nothing beyond reading the handler.
                        case 0:
                            event.registration.handler.getClass();
                            break;
                        default:
                            sync.Registration eventRegistration = event.registration;
                            // Events for removed registrations are skipped.
                            if (!eventRegistration.removed.get()) {
                                DispatchHandler handler = eventRegistration.handler;
                                handler.getClass();
                                androidx.fragment.app.e_2 snapshotHolder = (androidx.fragment.app.e_2) event.payload;
                                nodes.NodeSnapshot snapshot = (nodes.NodeSnapshot) snapshotHolder.b;
                                // Only a non-empty snapshot with children is applied; otherwise
                                // the banner is left as it was.
                                if (!snapshot.node.isEmpty() && snapshot.node.childCount() > 0) {
                                    String rawText = (String) convert.Values.convert(((nodes.NodeSnapshot) snapshotHolder.d("websiteUrl").b).node.getValue(), String.class);
                                    MainActivity mainActivity = (MainActivity) handler.target;
                                    mainActivity.pendingText = rawText;
                                    mainActivity.pendingTitle = (String) convert.Values.convert(((nodes.NodeSnapshot) snapshotHolder.d("title").b).node.getValue(), String.class);
                                    mainActivity.pendingLabel = (String) convert.Values.convert(((nodes.NodeSnapshot) snapshotHolder.d("subtitle").b).node.getValue(), String.class);
                                    // Title and subtitle are stored either way. An empty website
                                    // URL hides the banner (8 is GONE, 0 is VISIBLE).
                                    if (!mainActivity.pendingText.isEmpty()) {
                                        mainActivity.binding.bannerLayout.setVisibility(0);
                                        mainActivity.binding.bannerTitle.setText(mainActivity.pendingTitle);
                                        mainActivity.binding.bannerSubtitle.setText(mainActivity.pendingLabel);
                                        mainActivity.binding.bannerButton.setOnClickListener(new com.google.android.material.datepicker.j_2(handler, 1));
                                    } else {
                                        mainActivity.binding.bannerLayout.setVisibility(8);
                                    }
                                }
                            }
                            break;
                    }
                }
                break;

            }
        }
    }
