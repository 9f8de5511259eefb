// Stand-in for Cloud Firestore's internal Document proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

import com.google.protobuf.Timestamp;

import java.util.Map;

public class DocumentProto {
    public String name;
    public Timestamp updateTime;
    public Map fields;

    public String getName() {
        return name;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public Map getFieldsMap() {
        return fields;
    }
}
