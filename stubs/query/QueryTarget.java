// Stand-in for Cloud Firestore's internal core.Query (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import java.util.Collections;

import model.PathSegments;

public class QueryTarget {
    public final PathSegments path;

    public QueryTarget(PathSegments path) {
        this.path = path;
    }

    public static QueryTarget atPath(PathSegments path) {
        return new QueryTarget(path);
    }

    public QuerySpec toTarget() {
        return new QuerySpec(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null);
    }
}
