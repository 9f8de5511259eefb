// Stand-in for Cloud Firestore's internal core.Query.
// Dead library code in app.shared.DispatchHandler and app.drataren.DispatchAdapter name it; only the members that code calls.
package query;

import java.util.Collections;

import model.PathSegments;

public class Query {
    public final PathSegments path;

    public Query(PathSegments path) {
        this.path = path;
    }

    public static Query atPath(PathSegments path) {
        return new Query(path);
    }

    public Target toTarget() {
        return new Target(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null);
    }
}
