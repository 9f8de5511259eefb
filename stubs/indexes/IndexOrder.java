// Stand-in for Cloud Firestore's internal Index.IndexField.Order proto enum.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package indexes;

public enum IndexOrder {
    ORDER_UNSPECIFIED,
    ASCENDING,
    DESCENDING
}
