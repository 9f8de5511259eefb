// Stand-in for Cloud Firestore's internal core.OrderBy; direction 1 ascending, 2 descending.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import model.DocumentFieldPath;

public class SortOrder {
    public SortOrder(int direction, DocumentFieldPath field) {
    }
}
