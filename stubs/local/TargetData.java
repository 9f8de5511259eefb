// Stand-in for Cloud Firestore's internal local.TargetData.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package local;

import com.google.protobuf.ByteString;

import model.VersionStamp;
import query.Target;

public class TargetData {
    public TargetData(Target target, int targetId, long sequenceNumber, TargetPurpose purpose,
            VersionStamp lastLimboFreeSnapshotVersion, VersionStamp snapshotVersion, ByteString resumeToken, Integer expectedCount) {
    }
}
