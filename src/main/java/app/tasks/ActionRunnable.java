/*
 * Runs one of several unrelated actions, chosen by the integer kind fixed at construction, using
 * the untyped target and extra slots as that action's arguments. run() casts target and extra to
 * whatever the selected case expects, so the kind and the objects passed in must match or a
 * ClassCastException follows. The cases cover filtering timed analytics entries, tracking a
 * session id, registering a listener with one of two sync trees, reading socket frames, logging
 * socket failures, finishing a task completion source, loading ad preferences, and raising data
 * events that fill a banner on MainActivity. Any kind with no case of its own falls to the default
 * branch, which treats target as an event list and extra as the raiser.
 */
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
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.prilenor.typingspeedtest.typingmaster.MainActivity;
import com.prilenor.typingspeedtest.typingmaster.LinkClickListener;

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
     * First argument of the action; its type depends on kind and is checked only by the casts in
     * run().
     */
    public Object target;
    /**
     * Second argument of the action, read through a kind-specific cast in run() just like target.
     */
    public Object extra;
    /**
     * Selects the switch case in run(); being final, one instance always performs the same action.
     */
    public final int kind;
    public ActionRunnable(SwipeDismissBehavior swipeDismissBehavior, View view, boolean isClick) {
        this.kind = 19;
        this.extra = swipeDismissBehavior;
        this.target = view;
    }
    /**
     * Takes extra before target, the reverse of the (kind, target, extra) constructor below, so
     * swapping the two here changes which object each case casts.
     */
    public ActionRunnable(Object extra, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    /**
     * Leaves target and extra null; because both fields are public, any case that reads them needs
     * them set before run().
     */
    public ActionRunnable(final int kind) {
        this.kind = kind;
    }

    /**
     * Target comes before extra in this signature, unlike the four-argument constructor above.
     */
    public ActionRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Builds kind 15: the forwarder becomes target and the error, possibly null, becomes extra,
     * which case 15 turns into a failure or a success.
     */
    public ActionRunnable(common.CompletionForwarder callback, store.StoreError error, store.DocumentRef reference) {
        this.kind = 15;
        this.target = callback;
        this.extra = error;
    }
 @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsHost host = (AnalyticsHost) this.target;
                host.checkThread();
                // Below API 30 the entries are dropped without being queued or flushed.
                if (Build.VERSION.SDK_INT >= 30) {
                    SparseArray timestamps = host.persisted().timestampsByKey();
                    for (TimedEntry entry : (List<TimedEntry>) this.extra) {
                        int key = entry.key;
                        // An entry is queued only when its key has no stored timestamp or the
                        // stored one is strictly older; with a stored 100, an entry stamped 150 is
                        // queued while one stamped 100 is skipped.
                        if (!timestamps.contains(key) || ((Long) timestamps.get(key)).longValue() < entry.timestamp) {
                            host.pendingEntries().add(entry);
                        }
                    }
                    // Flushing happens once, after every entry in the list has been checked.
                    host.flushPendingEntries();
                    break;
                }
                break;
            case 1:
                AnalyticsHost serviceHost = (AnalyticsHost) this.target;
                AnalyticsService service = (AnalyticsService) serviceHost.owner;
                SessionState sessionState = service.sessionState();
                String previousId = sessionState.currentId;
                String newId = (String) this.extra;
                // A change requires a previous non-null id: null to "a" fires nothing, "a" to "b"
                // fires onIdChanged, and "a" to null also counts as changed because equals(null)
                // is false.
                final boolean changed = previousId != null && !previousId.equals(newId);
                // The new id is stored before the callback, so onIdChanged already sees it.
                sessionState.currentId = newId;
                if (changed) {
                    service.sessionState().onIdChanged();
                    break;
                }
                break;

            case 9:
                sync.SyncRepo repo = ((store.DocumentRef) this.extra).database;
                // The getClass() calls here and below only make a null object fail at once with a
                // NullPointerException.
                repo.getClass();
                events.ValueEventRegistration registration = (events.ValueEventRegistration) this.target;
                // The first path segment of the query decides which of the repo's two trees
                // handles the registration.
                values.Segment frontKey = registration.querySpec.path.front();
                List eventList;
                // Registrations under the reserved key are served by their own tree.
                if (frontKey != null && frontKey.equals(sync.SyncKeys.RESERVED)) {
                    sync.SyncTree reservedTree = repo.reservedTree;
                    reservedTree.getClass();
                    calls.CallTask reservedCall = new calls.CallTask(reservedTree, registration, 6, false);
                    // The task is run through the tree's executor, and its return value is the
                    // list of events to dispatch.
                    eventList = (List) reservedTree.executor.run(reservedCall);
                } else {
                    sync.SyncTree defaultTree = repo.defaultTree;
                    defaultTree.getClass();
                    calls.CallTask defaultCall = new calls.CallTask(defaultTree, registration, 6, false);
                    eventList = (List) defaultTree.executor.run(defaultCall);
                }
                // Whichever tree produced them, the events are handed back to the repo for
                // dispatch.
                repo.dispatchEvents(eventList);
                break;
            case 10:
                // Rethrows on the thread that runs this, with target as the message and extra as
                // the cause.
                throw new RuntimeException((String) this.target, (Throwable) this.extra);
            case 11:
                socket.SocketClient client = (socket.SocketClient) ((store.DataSnapshot) this.extra).connection;
                // A closed client ignores the message; an open one resets its timeout for every
                // message it gets.
                if (!client.closed) {
                    client.resetTimeout();
                    // An existing frame reader means a multi-frame message is in progress, so the
                    // text is taken as its next frame.
                    if (client.frameReader != null) {
                        client.appendFrame((String) this.target);
                    } else {
                        String message = (String) this.target;
                        boolean parsed = false;
                        // Messages of up to six characters are tried as a frame count: "3" expects
                        // three frames and is consumed, "0" or "-2" is consumed without expecting
                        // any, and "abc" fails to parse, so one frame is expected and "abc" is
                        // appended as that frame.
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
                store.DataSnapshot holder = (store.DataSnapshot) this.extra;
                // An EOF cause is logged without the exception attached; any other failure is
                // logged with it.
                if (failure.getCause() != null && failure.getCause() instanceof EOFException) {
                    ((socket.SocketClient) holder.connection).logger.log(null, "WebSocket reached EOF.");
                } else {
                    ((socket.SocketClient) holder.connection).logger.log(reported, "WebSocket error.");
                }
                // The client's close handling runs in both cases, after the log line.
                socket.SocketClient.handleClose((socket.SocketClient) holder.connection);
                break;

            case 13:
                socket.RetryHelper frameConnection = (socket.RetryHelper) this.extra;
                // The helper's scheduled task is cleared before the pending task runs, so it no
                // longer refers to that task while it executes.
                frameConnection.scheduledTask = null;
                ((socket.PendingTask) this.target).run();
                break;

            case 14:
                zzdud requestMetrics = (zzdud) this.target;
                adsbase.AdRuntime.instance.clock.getClass();
                // extra holds an earlier elapsedRealtime reading, so the recorded value is elapsed
                // milliseconds; a start of 5000 and a now of 5750 records 750 under "cld_r".
                common.Timings.record(requestMetrics, "cld_r", SystemClock.elapsedRealtime() - ((Long) this.extra).longValue());
                break;

            case 15:
                TaskCompletionSource completion = ((common.CompletionForwarder) this.target).completion;
                store.StoreError storeError = (store.StoreError) this.extra;
                // A null error completes the task with a null result; otherwise it fails with the
                // error message behind a fixed prefix.
                if (storeError != null) {
                    completion.setException(new store.StoreException("Firebase Database error: " + storeError.message));
                } else {
                    completion.setResult(null);
                }
                break;

            case 21:
                adprefs.AdPreferences adPrefs = (adprefs.AdPreferences) this.target;
                Context context = (Context) this.extra;
                adPrefs.getClass();
                // Mode 0 is Context.MODE_PRIVATE; the editor is created here and kept on adPrefs
                // with the preferences.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                try {
                    // Every field, and the onSettingsLoaded call, is handled while holding
                    // adPrefs.lock, so code that takes the same lock sees the settings all loaded
                    // or not yet loaded.
                    synchronized (adPrefs.lock) {
                        adPrefs.preferences = sharedPreferences;
                        adPrefs.editor = edit;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Each read uses the field's current value as its default, so a key
                        // missing from storage leaves that field unchanged.
                        adPrefs.useHttps = adPrefs.preferences.getBoolean("use_https", adPrefs.useHttps);
                        adPrefs.contentUrlOptedOut = adPrefs.preferences.getBoolean("content_url_opted_out", adPrefs.contentUrlOptedOut);
                        adPrefs.contentUrlHashes = adPrefs.preferences.getString("content_url_hashes", adPrefs.contentUrlHashes);
                        adPrefs.gadIdless = adPrefs.preferences.getBoolean("gad_idless", adPrefs.gadIdless);
                        adPrefs.contentVerticalOptedOut = adPrefs.preferences.getBoolean("content_vertical_opted_out", adPrefs.contentVerticalOptedOut);
                        adPrefs.contentVerticalHashes = adPrefs.preferences.getString("content_vertical_hashes", adPrefs.contentVerticalHashes);
                        adPrefs.versionCode = adPrefs.preferences.getInt("version_code", adPrefs.versionCode);
                        // When both flags are true, the stored app settings are ignored and
                        // replaced by an empty string with a zero timestamp.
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
                            // A missing key parses "{}" into an empty object; malformed JSON is
                            // only logged and the previous nativeAdvancedSettings value is kept.
                            adPrefs.nativeAdvancedSettings = new JSONObject(adPrefs.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            adlog.Logs.warn("Could not convert native advanced settings to json object", e);
                        }
                        adPrefs.onSettingsLoaded();
                    }
                } catch (Throwable failureCause) {
                    adsbase.AdRuntime.instance.errorReporter.zzw(failureCause, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    adprefs.AdLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", failureCause);
                }
                break;

            case 3:
                ((AnalyticsHost) this.target).setEnabled((Boolean) this.extra, true);
                break;

            default:
                // Events are raised one at a time in list order, each going through the same
                // raiser.
                for (events.DataEvent event : (ArrayList<events.DataEvent>) this.target) {
                    dispatch.EventRaiser raiser = (dispatch.EventRaiser) this.extra;
                    // The debug text is built only when debug logging is on.
                    if (((logging.LogWrapper) raiser.log).isDebugEnabled()) {
                        ((logging.LogWrapper) raiser.log).debug(null, "Raising " + event.toString(), new Object[0]);
                    }
                    int eventType = event.type;
                    switch (eventType) {
                        case 0:
                            // Type 0 events only check that the listener exists; nothing is
                            // delivered for them.
                            event.registration.listener.getClass();
                            break;
                        default:
                            events.ValueEventRegistration eventRegistration = event.registration;
                            // Registrations marked zombied are skipped, so a removed listener gets
                            // no further snapshots.
                            if (!eventRegistration.zombied.get()) {
                                DispatchHandler handler = eventRegistration.listener;
                                handler.getClass();
                                store.DataSnapshot dataSnapshot = (store.DataSnapshot) event.payload;
                                nodes.NodeSnapshot snapshot = (nodes.NodeSnapshot) dataSnapshot.node;
                                // An empty snapshot or one with no children leaves the activity
                                // fields and banner as they were.
                                if (!snapshot.node.isEmpty() && snapshot.node.childCount() > 0) {
                                    // The websiteUrl, title and subtitle children are each
                                    // converted to String, and null is a possible result.
                                    String rawText = (String) convert.Values.convert(((nodes.NodeSnapshot) dataSnapshot.child("websiteUrl").node).node.getValue(), String.class);
                                    MainActivity mainActivity = (MainActivity) handler.target;
                                    mainActivity.pendingText = rawText;
                                    mainActivity.pendingTitle = (String) convert.Values.convert(((nodes.NodeSnapshot) dataSnapshot.child("title").node).node.getValue(), String.class);
                                    mainActivity.pendingLabel = (String) convert.Values.convert(((nodes.NodeSnapshot) dataSnapshot.child("subtitle").node).node.getValue(), String.class);
                                    // Title and subtitle are stored either way. A missing or empty
                                    // website URL hides the banner (8 is GONE, 0 is VISIBLE).
                                    if (mainActivity.pendingText != null && !mainActivity.pendingText.isEmpty()) {
                                        mainActivity.binding.bannerLayout.setVisibility(0);
                                        mainActivity.binding.bannerTitle.setText(mainActivity.pendingTitle);
                                        mainActivity.binding.bannerSubtitle.setText(mainActivity.pendingLabel);
                                        // The click listener is built from the same handler with
                                        // the constant 1.
                                        mainActivity.binding.bannerButton.setOnClickListener(new LinkClickListener(handler, 1));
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
