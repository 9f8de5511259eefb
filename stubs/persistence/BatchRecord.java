// Stand-in for Cloud Firestore's internal WriteBatch proto of the local store.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package persistence;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.List;

import protos.WriteProto;

public class BatchRecord {
    public int batchId;
    public Timestamp localWriteTime;
    public final List<WriteProto> baseWrites = new ArrayList<>();
    public final List<WriteProto> writes = new ArrayList<>();

    public int getBatchId() {
        return batchId;
    }

    public Timestamp getLocalWriteTime() {
        return localWriteTime;
    }

    public int getBaseWritesCount() {
        return baseWrites.size();
    }

    public WriteProto getBaseWrite(int index) {
        return baseWrites.get(index);
    }

    public int getWritesCount() {
        return writes.size();
    }

    public WriteProto getWrite(int index) {
        return writes.get(index);
    }
}
