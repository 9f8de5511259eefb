// Stands in for the Realtime Database's QuerySpec: a path and its query params (null = default).
package sync;

public final class QuerySpec {
    public final paths.SegmentPath path;
    public final Object params;

    public QuerySpec(paths.SegmentPath path, Object params) {
        this.path = path;
        this.params = params;
    }

    /** Whether this is the default query at its path. */
    public boolean isDefault() {
        return params == null;
    }

    /** The default query at a path. */
    public static QuerySpec defaultQueryAtPath(paths.SegmentPath path) {
        return new QuerySpec(path, null);
    }
}
