// Stand-in for Cloud Firestore's internal FieldIndex.Segment.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

public class IndexSegment {
    public IndexSegment(int kind, DocumentFieldPath fieldPath) {
    }
}
