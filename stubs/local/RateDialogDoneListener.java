// Stand-in for Cloud Firestore's internal local.TargetData (misnamed by the renamer).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package local;

import com.google.protobuf.k_2;

import model.VersionStamp;
import query.QuerySpec;

public class RateDialogDoneListener {
    public final QuerySpec target;
    public final int targetId;
    public final long sequenceNumber;
    public final TargetPurpose purpose;
    public final VersionStamp lastLimboFreeSnapshotVersion;
    public final VersionStamp snapshotVersion;
    public final k_2 resumeToken;
    public final Integer expectedCount;

    public RateDialogDoneListener(QuerySpec target, int targetId, long sequenceNumber, TargetPurpose purpose,
            VersionStamp lastLimboFreeSnapshotVersion, VersionStamp snapshotVersion, k_2 resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.snapshotVersion = snapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }
}
