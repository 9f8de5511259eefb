// Stand-in for Cloud Firestore's internal core.Filter / FieldFilter.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

public class FilterNode {
    public FilterNode(String field, String op, Object value) {
    }
}
