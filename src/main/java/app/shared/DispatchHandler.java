package app.shared;

import scope.ScopedComponent;

import callbacks.StringResultCallback;

import query.CursorBound;
import query.FilterGroup;
import query.FilterNode;
import query.Query;
import query.RecordSerializer;
import query.SortOrder;
import query.Target;

import viewcompat.ApplyInsetsCompat;
import viewcompat.InsetsBuilder;
import viewcompat.InsetsBuilderApi29;
import viewcompat.InsetsBuilderApi30;
import viewcompat.InsetsBuilderLegacy;
import viewcompat.InsetsListener;
import viewcompat.RootInsetsReader;
import viewcompat.ViewRegistry;
import viewcompat.WindowInsetsWrapper;

import local.TargetData;
import local.TargetPurpose;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.Timestamp;
import com.prilenor.typingspeedtest.typingmaster.BillingManager;
import com.prilenor.typingspeedtest.typingmaster.CustomTestOptionClickListener;
import com.prilenor.typingspeedtest.typingmaster.MessageDialog;
import com.prilenor.typingspeedtest.typingmaster.ParaListModel;
import com.prilenor.typingspeedtest.typingmaster.ParaTestActivity;
import com.prilenor.typingspeedtest.typingmaster.PositionSelectListener;
import com.prilenor.typingspeedtest.typingmaster.SplashActivity;
import com.prilenor.typingspeedtest.typingmaster.SettingsOptionClickListener;

import delegate.ActivityDelegate;
import androidx.appcompat.app.AppCompatActivity;

import protos.CollectionSelectorProto;
import protos.DocumentProto;
import protos.DocumentsTargetProto;
import protos.FieldTransformProto;
import protos.OrderProto;
import protos.QueryTargetProto;
import protos.StructuredQueryProto;
import protos.WriteProto;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import widgets.FitSystemWindowsApi29;
import widgets.FitSystemWindowsHelper;

import app.tasks.AnalyticsService;
import app.tasks.ConsentSource;
import app.tasks.ConsentType;
import app.tasks.EventListener;
import app.tasks.LogEventTask;
import app.tasks.LogWriter;
import app.tasks.Logger;
import app.tasks.MeasurementHelper;
import app.tasks.TaskQueue;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

import mediation.VideoAdCallback;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;
import sqlitehelper.FrameworkOpenHelper;

import providers.ValueSupplier;

import reflection.AllocatorHolder;
import reflection.InstanceConstructor;

import webkitcompat.ProviderFactory;

import com.google.firebase.firestore.DocumentSnapshot;

import util.Checks;
import util.ValueHolder;

import indexes.IndexDefinition;
import indexes.IndexField;
import indexes.IndexOrder;

import model.DocKey;
import model.DocumentFieldPath;
import model.DocumentRecord;
import model.FieldValues;
import model.IndexSegment;
import model.PathSegments;
import model.VersionStamp;

import enums.EnumOrdinals;

import content.ColorCompat;

import graphics.InsetValues;

import boundary.BoundaryCasts;

import adapters.MediaAdRenderer;

import billing.BillingOutcome;

import recaptcha.RecaptchaTokenHandler;

import time.TimePoint;

import persistence.BatchRecord;
import persistence.DeletedDocumentEntry;
import persistence.StoredDocument;
import persistence.TargetRecord;
import persistence.UnknownDocumentEntry;

import mutation.MutationGroup;

/**
 * One handler type serves many callbacks. Each method casts target to the type it needs, and tag
 * selects the branch in toString and onItemSelected. Calling a method on an
 * instance built for another target type throws ClassCastException.
 */
public class DispatchHandler implements StringResultCallback, OpenHelperFactory, ValueSupplier,
        MediaViewListener, PositionSelectListener, OnSuccessListener, InsetsListener,
        InstanceConstructor, Continuation, zzv, EventListener, ProviderFactory {
    public Object target;
    public final int tag;

    /**
     * Nothing happens when the result has no document.
     */
    @Override
    public void onSuccess(Object value) {
        DocumentSnapshot result = (DocumentSnapshot) value;
        if (result.exists()) {
            ParaListModel model = (ParaListModel) result.toObject(ParaListModel.class);
            StringBuilder builder = new StringBuilder(model.getParagraph());
            ParaTestActivity activity = (ParaTestActivity) this.target;
            if (activity.wordLimitEnabled) {
                // This keeps the first wordLimit space-separated words, each followed by a space.
                ArrayList list = new ArrayList<>(Arrays.asList(builder.toString().split(" ")));
                builder = new StringBuilder();
                for (int i = 0; i < activity.wordLimit; i++) {
                    builder.append((String) list.get(i));
                    builder.append(" ");
                }
            }
            // trim drops the trailing space added above. split always yields at least one element,
            // so words.get(0) below exists even for an empty paragraph.
            activity.words = new ArrayList<>(Arrays.asList(builder.toString().trim().split(" ")));
            activity.binding.paragraphText.setText(builder);
            // Hindi paragraphs switch both text views to a different font at 20 sp (unit 2 is
            // TypedValue.COMPLEX_UNIT_SP).
            if (activity.language.equals("Hindi")) {
                activity.binding.typingInput.setTypeface(Typeface.create(activity.getResources().getFont(2131230720), 0));
                activity.binding.paragraphText.setTypeface(Typeface.create(activity.getResources().getFont(2131230720), 0));
                activity.binding.typingInput.setTextSize(2, 20.0F);
                activity.binding.paragraphText.setTextSize(2, 20.0F);
                activity.binding.typingInput.setHint(activity.getString(2131886388));
            }
            if (activity.highlightWord) {
                ParaTestActivity.applyHighlight(activity, 0, ((String) activity.words.get(0)).length(), activity.getColor(2131034229));
            }
            // Any earlier countdown is cancelled so it cannot tick into the new test.
            CountDownTimer timer = activity.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            Object[] args = new Object[2];
            // duration is turned from minutes into seconds and stored back. For example, 2 becomes
            // 120, shown as "02:00".
            int seconds = activity.timeDuration * 60;
            activity.timeDuration = seconds;
            int minutes = seconds / 60;
            int remainder = seconds % 60;
            TextView timerText = activity.binding.timerText;
            Locale locale = Locale.getDefault();
            args[0] = minutes;
            args[1] = remainder;
            timerText.setText(String.format(locale, "%02d:%02d", args));
            // 0 is VISIBLE and 8 is GONE.
            activity.binding.typingCard.setVisibility(0);
            activity.binding.resultCard.setVisibility(8);
            activity.binding.typingInput.getText().clear();
            activity.binding.viewReportButton.setVisibility(8);
            // All per-test counters restart at zero before the paragraph is typed.
            activity.running = false;
            activity.correctWords = 0;
            activity.wrongWords = 0;
            activity.correctKeystrokes = 0;
            activity.wrongKeystrokes = 0;
            activity.totalKeystrokes = 0;
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.binding.typingInput.requestFocus();
            // 2 is SCREEN_ORIENTATION_USER.
            activity.setRequestedOrientation(2);
            activity.testOver = false;
        }
    }

    @Override
    public Object zza() {
        return ((ValueHolder) this.target).value;
    }

    public void setSource(ConsentType consentType, ConsentSource source) {
        ((EnumMap) this.target).put(consentType, source);
    }

    /**
     * -20 and 0 both map to API. Codes not listed fall back to UNSET.
     */
    public void setSourceFromCode(ConsentType consentType, int code) {
        ConsentSource source = ConsentSource.UNSET;
        if (code == -30) {
            source = ConsentSource.TCF;
        } else if (code == -20) {
            source = ConsentSource.API;
        } else if (code == -10) {
            source = ConsentSource.MANIFEST;
        } else if (code == 0) {
            source = ConsentSource.API;
        } else if (code == 30) {
            source = ConsentSource.INITIALIZATION;
        }
        ((EnumMap) this.target).put(consentType, source);
    }

    @Override
    public String toString() {
        // Only tag 23 holds the consent map. Other tags use Object.toString.
        if (this.tag != 23) {
            return super.toString();
        }
        // The output is "1" followed by one code per ConsentType in declaration order, with
        // missing entries written as UNSET's code. Reordering ConsentType changes the string.
        StringBuilder sb = new StringBuilder("1");
        for (ConsentType consentType : ConsentType.values()) {
            ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(consentType);
            if (source == null) {
                source = ConsentSource.UNSET;
            }
            sb.append(source.code);
        }
        return sb.toString();
    }

    /**
     * Only tags 23 and 27 create a target. Every other tag leaves target null.
     */
    public DispatchHandler(int tag) {
        this.tag = tag;
        switch (tag) {
            case 23:
                this.target = new EnumMap<>(ConsentType.class);
                return;
            case 27:
                this.target = new Handler(Looper.getMainLooper());
                return;
            default:
                return;
        }
    }

    /**
     * setResult and setException throw if the task is already complete, so only one of these may
     * run per source.
     */
    @Override
    public void onSuccess(String result) {
        ((TaskCompletionSource) this.target).setResult(result);
    }

    @Override
    public void setError(String message) {
        ((TaskCompletionSource) this.target).setException(new Exception(message));
    }

    public MutationGroup convertWrite(BatchRecord batch) {
        int batchId = batch.getBatchId();
        Timestamp localWriteTime = batch.getLocalWriteTime();
        RecordSerializer serializer = (RecordSerializer) this.target;

        TimePoint timestamp = new TimePoint(localWriteTime.getSeconds(), localWriteTime.getNanos());
        int i = batch.getBaseWritesCount();
        List mutationList = new ArrayList(i);

        // Base writes are decoded one-to-one, with no merging of transforms.
        for (int index = 0; index < i; index++) {
            mutationList.add(serializer.decodeMutation(batch.getBaseWrite(index)));
        }

        List transforms = new ArrayList(batch.getWritesCount());

        for (int index = 0; index < batch.getWritesCount(); index++) {
            WriteProto write = batch.getWrite(index);
            // A write followed by a transform-only write is folded into one mutation. The
            // transform's field transforms are appended to this write, and index++ skips the
            // transform write so it is not decoded on its own. For example, [set A, transform A,
            // delete B] becomes [set A with transforms, delete B].
            if (index + 1 < batch.getWritesCount() && batch.getWrite(index + 1).hasTransform()) {
                // A transform may only follow a write that has an update. Any other order fails
                // the check.
                Checks.check(batch.getWrite(index).hasUpdate(), "TransformMutation should be preceded by a patch or set mutation");
                Builder builder = WriteProto.newBuilder(write);

                for (FieldTransformProto fieldTransform : (Iterable<FieldTransformProto>) batch.getWrite(index + 1).getTransform().getFieldTransforms()) {
                    builder.copyOnWrite();
                    WriteProto.addUpdateTransform((WriteProto) builder.instance, fieldTransform);
                }

                WriteProto writeWithTransforms = (WriteProto) builder.build();
                transforms.add(serializer.decodeMutation(writeWithTransforms));
                index++;
                continue;
            }

            transforms.add(serializer.decodeMutation(write));
        }

        return new MutationGroup(batchId, timestamp, mutationList, transforms);
    }

    public TargetData convertListenTarget(TargetRecord listenTarget) {
        int targetId = listenTarget.getTargetId();
        VersionStamp lastLimboFreeSnapshotVersion = RecordSerializer.decodeVersion(listenTarget.getLastLimboFreeSnapshotVersion());
        VersionStamp snapshotVersion = RecordSerializer.decodeVersion(listenTarget.getSnapshotVersion());
        com.google.protobuf.ByteString resumeToken = listenTarget.getResumeToken();
        long sequenceNumber = listenTarget.getLastListenSequenceNumber();
        Target target;
        // Ordinal 0 is a query target and 1 is a documents target. Any other case fails.
        switch (listenTarget.getTargetTypeCase().ordinal()) {
            case 0:
                QueryTargetProto queryTarget = listenTarget.getQuery();
                String parent = queryTarget.getParent();
                StructuredQueryProto structuredQuery = queryTarget.getStructuredQuery();
                PathSegments resourceName = RecordSerializer.decodeResourceName(parent);
                // A resource name of exactly four segments maps to the empty path. Longer names
                // are reduced by extractLocalPath.
                PathSegments path = resourceName.segments.size() == 4 ? PathSegments.EMPTY : RecordSerializer.extractLocalPath(resourceName);
                String collectionGroup = null;
                int fromCount = structuredQuery.getFromCount();
                // At most one `from` collection is accepted. With allDescendants it becomes a
                // collection-group query and the path stays the parent. Otherwise the collection
                // id is appended to the path.
                if (fromCount > 0) {
                    Checks.check(fromCount == 1, "StructuredQuery.from with more than one collection is not supported.");
                    CollectionSelectorProto selector = structuredQuery.getFrom();
                    if (selector.getAllDescendants()) {
                        collectionGroup = selector.getCollectionId();
                    } else {
                        path = (PathSegments) path.append(selector.getCollectionId());
                    }
                }

                List filter;
                if (structuredQuery.hasWhere()) {
                    FilterNode composite = RecordSerializer.decodeFilter(structuredQuery.getWhere());
                    if (composite instanceof FilterGroup) {
                        FilterGroup compositeFilter = (FilterGroup) composite;
                        // Any composite child counts as nested. Nested or non-conjunction filters
                        // are kept as one composite entry.
                        boolean hasNestedComposite = false;
                        for (Object child : compositeFilter.filters) {
                            if ((FilterNode) child instanceof FilterGroup) {
                                hasNestedComposite = true;
                                break;
                            }
                        }

                        // A flat conjunction is stored as its list of filters
                        if (!hasNestedComposite && compositeFilter.isConjunction()) {
                            // This is an unmodifiable view of compositeFilter.filters, not a copy.
                            filter = Collections.unmodifiableList(compositeFilter.filters);
                        } else {
                            filter = Collections.singletonList(composite);
                        }
                    } else {
                        filter = Collections.singletonList(composite);
                    }
                } else {
                    filter = Collections.emptyList();
                }

                List<SortOrder> orderBys;
                int orderCount = structuredQuery.getOrderByCount();
                if (orderCount > 0) {
                    orderBys = new ArrayList<>(orderCount);

                    for (int index = 0; index < orderCount; index++) {
                        OrderProto order = structuredQuery.getOrderBy(index);
                        DocumentFieldPath fieldPath = DocumentFieldPath.parse(order.getField().getFieldPath());
                        int direction;
                        int ordinal = order.getDirection().ordinal();
                        // Only direction ordinals 1 and 2 are accepted. Ordinal 0 and anything
                        // else go to Checks.fail.
                        if (ordinal == 1) {
                            direction = 1;
                        } else if (ordinal == 2) {
                            direction = 2;
                        } else {
                            Checks.fail("Unrecognized direction %d", order.getDirection());
                            // throw null ends this branch abruptly, so direction is definitely
                            // assigned after the if-chain.
                            throw null;
                        }
                        orderBys.add(new SortOrder(direction, fieldPath));
                    }
                } else {
                    orderBys = Collections.emptyList();
                }

                // -1 means no limit.
                long limit = structuredQuery.hasLimit() ? structuredQuery.getLimit().getValue() : -1L;

                CursorBound startAt = null;
                if (structuredQuery.hasStartAt()) {
                    startAt = new CursorBound(structuredQuery.getStartAt().getValues(), structuredQuery.getStartAt().getBefore());
                }

                CursorBound endAt = null;
                if (structuredQuery.hasEndAt()) {
                    // The before flag is passed as-is for startAt but negated for endAt. The two
                    // CursorBound flags therefore do not mirror the proto field the same way.
                    endAt = new CursorBound(structuredQuery.getEndAt().getValues(), !structuredQuery.getEndAt().getBefore());
                }

                target = new Target(path, collectionGroup, filter, orderBys, limit, startAt, endAt);
                break;
            case 1:
                DocumentsTargetProto documentsTarget = listenTarget.getDocuments();
                int documentsCount = documentsTarget.getDocumentsCount();
                // A documents target must name exactly one document. Zero or several fail the
                // check.
                Checks.check(documentsCount == 1, "DocumentsTarget contained other than 1 document %d", documentsCount);
                PathSegments documentName = RecordSerializer.decodeResourceName(documentsTarget.getFirstDocument());
                PathSegments documentPath = documentName.segments.size() == 4 ? PathSegments.EMPTY : RecordSerializer.extractLocalPath(documentName);
                target = Query.atPath(documentPath).toTarget();
                break;
            default:
                Checks.fail("Unknown targetType %d", listenTarget.getTargetTypeCase());
                throw null;
        }

        return new TargetData(target, targetId, sequenceNumber, TargetPurpose.LISTEN, lastLimboFreeSnapshotVersion, snapshotVersion, resumeToken, null);
    }

    /**
     * Document type ordinals: 0 is a deleted entry, 1 is a found document, 2 is an unknown
     * document. Anything else fails.
     */
    public DocumentRecord convertMaybeDocument(StoredDocument maybeDocument) {
        int typeOrdinal = EnumOrdinals.ordinalOf(maybeDocument.getDocumentTypeCase());
        RecordSerializer serializer = (RecordSerializer) this.target;
        if (typeOrdinal == 0) {
            DeletedDocumentEntry noDocument = maybeDocument.getNoDocument();
            boolean hasCommittedMutations = maybeDocument.hasCommittedMutations();
            DocKey key = serializer.decodeKey(noDocument.getName());
            VersionStamp version = RecordSerializer.decodeVersion(noDocument.getReadTime());
            DocumentRecord document = DocumentRecord.newDeleted(key, version);
            // Committed mutations set documentState to 2. Without them, the state left by
            // newDeleted is kept.
            if (hasCommittedMutations) {
                document.documentState = 2;
            }

            return document;
        } else if (typeOrdinal == 1) {
            DocumentProto doc = maybeDocument.getDocument();
            boolean hasCommittedMutations = maybeDocument.hasCommittedMutations();
            DocKey key = serializer.decodeKey(doc.getName());
            VersionStamp version = RecordSerializer.decodeVersion(doc.getUpdateTime());
            FieldValues value = FieldValues.fromMap(doc.getFieldsMap());
            DocumentRecord document = new DocumentRecord(key);
            document.setFound(version, value);
            if (hasCommittedMutations) {
                document.documentState = 2;
            }

            return document;
        } else if (typeOrdinal == 2) {
            UnknownDocumentEntry unknownDoc = maybeDocument.getUnknownDocument();
            DocKey key = serializer.decodeKey(unknownDoc.getName());
            VersionStamp version = RecordSerializer.decodeVersion(unknownDoc.getVersion());
            // Unknown documents always get type 4, empty data and documentState 2, whatever
            // hasCommittedMutations says.
            DocumentRecord document = new DocumentRecord(key);
            document.version = version;
            document.documentType = 4;
            document.data = new FieldValues();
            document.documentState = 2;
            return document;
        } else {
            Checks.fail("Unknown MaybeDocument %s", maybeDocument);
            throw null;
        }
    }

    @Override
    public void zza(zzs severity, String event, List list, boolean monitored, boolean reported) {
        LogWriter w;
        // Severity ordinal picks the w: 0 debug, 1 error, 3 verbose, 4 warning, and anything
        // else info. For 1 and 4, monitored takes priority over reported.
        int ordinal = severity.ordinal();
        ScopedComponent helper = (MeasurementHelper) this.target;
        if (ordinal == 0) {
            w = helper.zzj().debug;
        } else if (ordinal == 1) {
            if (monitored) {
                w = helper.zzj().errorMonitored;
            } else if (!reported) {
                w = helper.zzj().errorNotReported;
            } else {
                w = helper.zzj().error;
            }
        } else if (ordinal == 4) {
            if (monitored) {
                w = helper.zzj().warningMonitored;
            } else if (!reported) {
                w = helper.zzj().warningNotReported;
            } else {
                w = helper.zzj().warning;
            }
        } else if (ordinal == 3) {
            w = helper.zzj().verbose;
        } else {
            w = helper.zzj().info;
        }

        // Only lists of 1 to 3 arguments are passed on. An empty list or one with more than 3 logs
        // the event text alone and drops the arguments.
        int listSize = list.size();
        if (listSize != 1) {
            if (listSize != 2) {
                if (listSize != 3) {
                    w.log(event);
                    return;
                }
                w.logThree(event, list.get(0), list.get(1), list.get(2));
                return;
            }
            // logTwo takes the first argument before the event, unlike logOne and logThree.
            w.logTwo(list.get(0), event, list.get(1));
            return;
        }
        w.logOne(event, list.get(0));
    }

    public DispatchHandler(EnumMap sources) {
        this.tag = 23;

        // Entries are copied into a fresh map, so later changes to the argument do not affect this
        // one. Keys must be ConsentType.
        EnumMap copy = new EnumMap(ConsentType.class);
        this.target = copy;
        copy.putAll(sources);
    }

    public Logger getAppMeasurement() {
        Logger logger = AnalyticsService.getInstance((Service) this.target, null, null).logger;
        AnalyticsService.checkInitialized(logger);
        return logger;
    }

    @Override
    public Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        RecaptchaTokenHandler handler = (RecaptchaTokenHandler) this.target;
        if (!isSuccessful) {
            Throwable exception = task.getException();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
            StringBuilder message = new StringBuilder("Failed to get Recaptcha token, error - ");
            message.append(exception.getMessage());
            message.append("\n\n Failing open with a fake token.");
            // On failure, the error is logged and the call continues with the literal
            // "NO_RECAPTCHA" token instead of failing.
            Log.e("RecaptchaCallWrapper", message.toString());
            return handler.continueWithToken("NO_RECAPTCHA");
        }
        return handler.continueWithToken((String) task.getResult());
    }

    @Override
    public Object createInstance() {
        Class cls = (Class) this.target;
        // Any allocation failure is rethrown as RuntimeException with the original cause.
        try {
            return AllocatorHolder.allocator.newInstance(cls);
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Unable to create instance of ");
            message.append(cls);
            message.append(". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.");
            throw new RuntimeException(message.toString(), e);
        }
    }

    @Override
    public void logEvent(String appId, String event, Bundle bundle) {
        // A null or empty appId drops the event. An error is logged only when the service is
        // present.
        boolean empty = TextUtils.isEmpty(appId);
        TaskQueue queue = (TaskQueue) this.target;
        if (empty) {
            AnalyticsService analyticsService = queue.service;
            if (analyticsService != null) {
                Logger logger = analyticsService.logger;
                AnalyticsService.checkInitialized(logger);
                logger.error.logOne("AppId not known when logging event", event);
            }
        } else {
            // The event is posted to the queue's handler rather than logged inline.
            queue.zzl().post(new LogEventTask(this, appId, event, bundle, 11, false));
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webview) {
        return (WebViewProviderBoundaryInterface) BoundaryCasts.cast(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webview));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCasts.cast(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    public void onPurchasesUpdated(BillingOutcome billingResult, List purchases) {
        // Codes are the billing library's response codes. Only 0 with a non-null list handles
        // purchases. Cancellation, 2, 5 and 8 are only logged, and unlisted codes show a generic
        // toast. Toast duration 0 is LENGTH_SHORT.
        switch (billingResult.responseCode) {
            case -2: {
                Log.d("Billing Log", "onPurchasesUpdated: FEATURE_NOT_SUPPORTED");
                break;
            }
            case -1: {
                Log.d("Billing Log", "onPurchasesUpdated: Service Disconnected, Please try again");
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, "Service Disconnected, Please try again", 0).show();
                break;
            }
            case 2: {
                Log.d("Billing Log", "onPurchasesUpdated: SERVICE_UNAVAILABLE");
                break;
            }
            case 3: {
                // Code 3 shows a dialog instead of a toast.
                Log.d("Billing Log", "onPurchasesUpdated: billing unavailable");
                ((MessageDialog) ((BillingManager) this.target).dialogHelper).showDialog("Payment Declined", "Your Payment was declined.\n\nMay caused by:\n• The Play Store app on your device is out of date.\n• You are an enterprise user, and your enterprise admin has disabled you from making purchases.\n• Google Play is unable to charge the your payment method. For example, Your credit card might have expired.\n\nPlease try again.", "", "OK", null);
                break;
            }
            case 4: {
                Log.d("Billing Log", "onPurchasesUpdated: Item unavailable");
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, "Item Unavailable", 0).show();
                break;
            }
            case 5: {
                Log.d("Billing Log", "onPurchasesUpdated: DEVELOPER_ERROR");
                break;
            }
            case 6: {
                Log.d("Billing Log", "onPurchasesUpdated: Billing error" + billingResult.debugMessage);
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, billingResult.debugMessage, 0).show();
                break;
            }
            case 7: {
                Log.d("Billing Log", "onPurchasesUpdated: Item Already Owned");
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, "Your Already own this Service.", 0).show();
                break;
            }
            case 8: {
                Log.d("Billing Log", "onPurchasesUpdated: ITEM_NOT_OWNED");
                break;
            }
            case 12: {
                Log.d("Billing Log", "onPurchasesUpdated: Network error");
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, "Network Error, Please try again.", 0).show();
                break;
            }
            case 0: {
                if (purchases != null) {
                    Log.d("Billing Log", "onPurchasesUpdated: Item Purchased");
                    Iterator it = purchases.iterator();
                    while (it.hasNext()) {
                        BillingManager.handlePurchase((BillingManager) this.target, (Purchase) it.next());
                    }
                    break;
                }
                break;
            }
            case 1: {
                Log.d("Billing Log", "onPurchasesUpdated: Purchase Cancelled");
                break;
            }
            default: {
                Toast.makeText((AppCompatActivity) ((BillingManager) this.target).context, "Something went wrong, please try again", 0).show();
                break;
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Tag 12 sets the test duration. Every other tag sets the language.
        switch (this.tag){
            case 12:{
                CustomTestOptionClickListener optionListener = (CustomTestOptionClickListener) this.target;
                ((TextView) optionListener.activity.binding.timeLimitView).setText(optionListener.options[position]);
                optionListener.activity.dialog.cancel();

                // Positions 1 to 5 map to 120, 300, 600, 900 and 1200 seconds. Position 0 and any
                // other value give 60.
                switch (position) {
                    case 1:
                        optionListener.activity.timeLimit = 120;
                        break;
                    case 2:
                        optionListener.activity.timeLimit = 300;
                        break;
                    case 3:
                        optionListener.activity.timeLimit = 600;
                        break;
                    case 4:
                        optionListener.activity.timeLimit = 900;
                        break;
                    case 5:
                        optionListener.activity.timeLimit = 20 * 60;
                        break;
                    default:
                        optionListener.activity.timeLimit = 60;
                        break;
                }
                break;
            }
            default:{
                SettingsOptionClickListener listener = (SettingsOptionClickListener) this.target;
                listener.activity.binding.languageView.setText(listener.options[position]);
                listener.activity.choiceDialog.cancel();

                // Only position 1 selects Hindi. Every other position gives English.
                if (position == 1) {
                    listener.activity.selectedLanguage = "Hindi";
                } else {
                    listener.activity.selectedLanguage = "English";
                }
                break;
            }
        }
    }

    /**
     * Kind 2 always yields direction 3, whatever the order. Otherwise ASCENDING gives 1 and
     * anything else gives 2.
     */
    public static ArrayList decodeFieldIndexSegments(IndexDefinition index) {
        ArrayList segments = new ArrayList();
        for (IndexField field : (Iterable<IndexField>) index.getFields()) {
            DocumentFieldPath fieldPath = DocumentFieldPath.parse(field.getFieldPath());
            int kind = field.getKind();
            int direction = 2;
            if (EnumOrdinals.isSame(kind, 2)) {
                direction = 3;
            } else if (field.getOrder().equals(IndexOrder.ASCENDING)) {
                direction = 1;
            }
            segments.add(new IndexSegment(direction, fieldPath));
        }
        return segments;
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration config) {
        store.DataSnapshot callback = (store.DataSnapshot) config.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        Context context = (Context) this.target;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        String name = (String) config.name;
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The helper is always created with the no-backup directory flag set.
        OpenHelperConfiguration noBackupConfig = new OpenHelperConfiguration(5, context, name, callback, true);
        Context configContext = (Context) noBackupConfig.context;
        store.DataSnapshot configCallback = (store.DataSnapshot) noBackupConfig.callback;
        String configName = (String) noBackupConfig.name;
        boolean useNoBackupDirectory = noBackupConfig.useNoBackupDirectory;
        return new FrameworkOpenHelper(configContext, configName, configCallback, useNoBackupDirectory);
    }

    @Override
    public void onComplete(MediaView mediaView) {
        VideoAdCallback callback = ((MediaAdRenderer) this.target).adCallback;
        // Completion is forwarded only when a callback is set. The other media events are ignored.
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    public void applyThemeAttributes() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = ((SplashActivity) this.target).getTheme();

        theme.resolveAttribute(2130904298, typedValue, true);
        if (theme.resolveAttribute(2130904296, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId);
        }
        theme.resolveAttribute(2130904036, typedValue, true);
        applyTheme(theme, typedValue);
    }

    /**
     * The theme changes only when the attribute resolves to a non-zero resource id.
     */
    public void applyTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(2130903945, typedValue, true)) {
            int i = typedValue.resourceId;
            if (i != 0) {
                ((SplashActivity) this.target).setTheme(i);
            }
        }
    }

    /**
     * statusBarBackgroundHeight keeps the incoming top inset. It is compared with
     * systemWindowInsetTop at the end to decide whether the insets must be rebuilt.
     */
    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        WindowInsetsWrapper result = insets;
        int statusBarBackgroundHeight = insets.getTop();
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        delegate.getClass();
        int systemWindowInsetTop = insets.getTop();
        View actionModeView = delegate.actionModeView;
        boolean showStatusGuard;
        // The action-mode view is adjusted only when its layout params carry margins. Otherwise
        // the guard is just hidden.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean marginsChanged = true;
            if (delegate.actionModeView.isShown()) {
                if (delegate.tempInsetsRect == null) {
                    delegate.tempInsetsRect = new Rect();
                    delegate.tempLocalRect = new Rect();
                }
                Rect insetsRect = delegate.tempInsetsRect;
                Rect localRect = delegate.tempLocalRect;
                insetsRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
                ViewGroup subDecor = delegate.subDecor;
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean lookedUp = FitSystemWindowsHelper.methodLookedUp;
                    FitSystemWindowsApi29.compute(subDecor, insetsRect, localRect);
                } else {
                    // Older platforms expose computeFitSystemWindows only through reflection
                    if (!FitSystemWindowsHelper.methodLookedUp) {
                        FitSystemWindowsHelper.methodLookedUp = true;
                        try {
                            Class[] parameterTypes = {Rect.class, Rect.class};
                            if (!(FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes)).isAccessible()) {
                                FitSystemWindowsHelper.computeMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method computeMethod = FitSystemWindowsHelper.computeMethod;
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, insetsRect, localRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // After fitting, insetsRect holds the insets the sub-decor did not consume, and
                // these become the action-mode margins.
                int top = insetsRect.top;
                int left = insetsRect.left;
                int right = insetsRect.right;
                ViewGroup subDecorView = delegate.subDecor;
                WeakHashMap registry = ViewRegistry.entries;
                WindowInsetsWrapper rootInsets = RootInsetsReader.read(subDecorView);
                int rootLeft;
                if (rootInsets == null) {
                    rootLeft = 0;
                } else {
                    rootLeft = rootInsets.getLeft();
                }
                int rootRight;
                if (rootInsets == null) {
                    rootRight = 0;
                } else {
                    rootRight = rootInsets.getRight();
                }
                boolean changed;
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left
                        && layoutParams.rightMargin == right) {
                    changed = false;
                } else {
                    layoutParams.topMargin = top;
                    layoutParams.leftMargin = left;
                    layoutParams.rightMargin = right;
                    changed = true;
                }
                Context context = delegate.context;
                // The guard is created hidden (8) with height equal to topMargin and gravity 51
                // (TOP | LEFT). Index -1 appends it as the last child.
                if (top > 0 && delegate.statusGuard == null) {
                    (delegate.statusGuard = new View(context)).setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    View guard = delegate.statusGuard;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int height = guardParams.height;
                        int topMargin = layoutParams.topMargin;
                        // An existing guard is resized only when its height or side margins
                        // differ, which avoids a needless layout pass.
                        if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            delegate.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View statusGuard = delegate.statusGuard;
                boolean hasGuard = statusGuard != null;
                // The color is chosen only while the guard is not visible. 0x2000 is
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which selects the light or dark color.
                if (hasGuard && statusGuard.getVisibility() != 0) {
                    View guardView = delegate.statusGuard;
                    guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? ColorCompat.getColor(context, 2131034118) : ColorCompat.getColor(context, 2131034117));
                }
                // When the action mode does not overlay and a guard exists, the top inset is
                // consumed here so content below does not pad for it again.
                if (!delegate.overlayActionMode && hasGuard) {
                    systemWindowInsetTop = 0;
                }
                showStatusGuard = hasGuard;
                marginsChanged = changed;
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                delegate.actionModeView.setLayoutParams(layoutParams);
            }
        } else {
            showStatusGuard = false;
        }
        View statusGuardView = delegate.statusGuard;
        if (statusGuardView != null) {
            statusGuardView.setVisibility(showStatusGuard ? 0 : 8);
        }

        // Insets are rebuilt only when the top was consumed. The builder is chosen by API level:
        // 30+, 29, or legacy.
        if (statusBarBackgroundHeight != systemWindowInsetTop) {
            int systemWindowInsetLeft = insets.getLeft();
            int systemWindowInsetRight = insets.getRight();
            int systemWindowInsetBottom = insets.getBottom();

            int sdkInt = Build.VERSION.SDK_INT;
            InsetsBuilder builder = sdkInt >= 30 ? new InsetsBuilderApi30(insets) : sdkInt >= 29 ? new InsetsBuilderApi29(insets) : new InsetsBuilderLegacy(insets);
            builder.setSystemWindowInsets(InsetValues.of(systemWindowInsetLeft, systemWindowInsetTop, systemWindowInsetRight, systemWindowInsetBottom));

            result = builder.build();
        }

        WeakHashMap viewEntries = ViewRegistry.entries;
        WindowInsets f = result.toWindowInsets();
        if (f != null) {
            // The view's own inset handling runs last. Its result replaces the wrapper only when
            // it differs from what was passed in.
            WindowInsets applied = ApplyInsetsCompat.apply(view, f);
            if (!applied.equals(f)) {
                result = WindowInsetsWrapper.wrap(view, applied);
            }
        }
        return result;
    }

    /**
     * obj must be the type expected by the methods this instance will receive.
     */
    public DispatchHandler(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
