// Stand-in for Cloud Firestore's internal Index.IndexField proto; kind 2 is an array-contains field.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package indexes;

public class IndexField {
    public String fieldPath;
    public int kind;
    public IndexOrder order;

    public String getFieldPath() {
        return fieldPath;
    }

    public int getKind() {
        return kind;
    }

    public IndexOrder getOrder() {
        return order;
    }
}
