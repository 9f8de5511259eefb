// Stand-in for Cloud Firestore's internal Target.QueryTarget proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

public class QueryTargetProto {
    public String parent;
    public StructuredQueryProto structuredQuery;

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getStructuredQuery() {
        return structuredQuery;
    }
}
