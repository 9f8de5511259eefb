// Stand-in for Cloud Firestore's internal core.Target (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import java.util.List;

import model.PathSegments;

public class QuerySpec {
    public final PathSegments path;
    public final String collectionGroup;
    public final List filters;
    public final List<SortOrder> orderBys;
    public final long limit;
    public final CursorBound startAt;
    public final CursorBound endAt;

    public QuerySpec(PathSegments path, String collectionGroup, List filters, List<SortOrder> orderBys, long limit,
            CursorBound startAt, CursorBound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
