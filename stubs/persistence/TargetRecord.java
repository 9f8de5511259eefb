// Stand-in for Cloud Firestore's internal Target proto of the local store.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package persistence;

import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

import protos.DocumentsTargetProto;
import protos.QueryTargetProto;

/**
 * Unset message fields read as null here, while protobuf getters return default instances, and
 * ByteString.EMPTY for an unset resume token.
 */
public class TargetRecord {
    public int targetId;
    public Timestamp lastLimboFreeSnapshotVersion;
    public Timestamp snapshotVersion;
    public ByteString resumeToken;
    public long lastListenSequenceNumber;
    public QueryTargetProto query;
    public DocumentsTargetProto documents;

    public enum TargetTypeCase {
        QUERY,
        DOCUMENTS,
        TARGETTYPE_NOT_SET
    }

    public int getTargetId() {
        return targetId;
    }

    public Timestamp getLastLimboFreeSnapshotVersion() {
        return lastLimboFreeSnapshotVersion;
    }

    public Timestamp getSnapshotVersion() {
        return snapshotVersion;
    }

    public ByteString getResumeToken() {
        return resumeToken;
    }

    public long getLastListenSequenceNumber() {
        return lastListenSequenceNumber;
    }

    public TargetTypeCase getTargetTypeCase() {
        if (query != null) {
            return TargetTypeCase.QUERY;
        }
        return documents != null ? TargetTypeCase.DOCUMENTS : TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    public QueryTargetProto getQuery() {
        return query;
    }

    public DocumentsTargetProto getDocuments() {
        return documents;
    }
}
