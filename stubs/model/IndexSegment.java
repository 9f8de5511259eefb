// Stand-in for Cloud Firestore's internal FieldIndex.Segment (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

public class IndexSegment {
    public final int kind;
    public final DocumentFieldPath fieldPath;

    public IndexSegment(int kind, DocumentFieldPath fieldPath) {
        this.kind = kind;
        this.fieldPath = fieldPath;
    }
}
