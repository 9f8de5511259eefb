// Stand-in for Cloud Firestore's internal local.TargetData (misnamed by the renamer).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package local;

import com.google.protobuf.k_2;

import model.VersionStamp;
import query.QuerySpec;

public class RateDialogDoneListener {
    public RateDialogDoneListener(QuerySpec target, int targetId, long sequenceNumber, TargetPurpose purpose,
            VersionStamp lastLimboFreeSnapshotVersion, VersionStamp snapshotVersion, k_2 resumeToken, Integer expectedCount) {
    }
}
