// Stand-in for Cloud Firestore's internal LocalSerializer / RemoteSerializer.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;
import java.util.List;

import model.DocKey;
import model.PathSegments;
import model.VersionStamp;
import protos.StructuredQueryProto;
import protos.WriteProto;
import time.TimePoint;

public class RecordSerializer {
    /** In this stand-in a decoded mutation is the write it came from. */
    public Object decodeMutation(WriteProto write) {
        return write;
    }

    public DocKey decodeKey(String name) {
        return DocKey.fromName(name);
    }

    public static VersionStamp decodeVersion(Timestamp timestamp) {
        return new VersionStamp(new TimePoint(timestamp.getSeconds(), timestamp.getNanos()));
    }

    public static PathSegments decodeResourceName(String name) {
        return PathSegments.fromString(name);
    }

    /** Drops projects/{p}/databases/{d}/documents. */
    public static PathSegments extractLocalPath(PathSegments resourceName) {
        return resourceName.popFirst(5);
    }

    public static FilterNode decodeFilter(StructuredQueryProto.Filter filter) {
        if (filter.filters == null) {
            return new FilterNode(filter.field, filter.op, filter.value);
        }
        List children = new ArrayList();
        for (StructuredQueryProto.Filter child : filter.filters) {
            children.add(decodeFilter(child));
        }
        return new FilterGroup(children, filter.conjunction);
    }
}
