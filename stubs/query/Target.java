// Stand-in for Cloud Firestore's internal core.Target.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import java.util.List;

import model.PathSegments;

public class Target {
    public Target(PathSegments path, String collectionGroup, List filters, List<SortOrder> orderBys, long limit,
            CursorBound startAt, CursorBound endAt) {
    }
}
