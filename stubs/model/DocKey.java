// Stand-in for Cloud Firestore's internal DocumentKey.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

public class DocKey {
    public static final collect.SortedKeySet EMPTY_SET = new collect.SortedKeySet(new java.util.LinkedHashMap());

    public DocKey(PathSegments path) {
    }

    /** name is a full resource name: projects/{p}/databases/{d}/documents/{path}. */
    public static DocKey fromName(String name) {
        return new DocKey(PathSegments.fromString(name).popFirst(5));
    }
}
