// Stands in for the Realtime Database's QuerySpec: a path and its query params (null = default).
package x3;

public final class f_2 {
    public final paths.SegmentPath a;
    public final Object params;

    public f_2(paths.SegmentPath path, Object params) {
        this.a = path;
        this.params = params;
    }

    /** Whether this is the default query at its path. */
    public boolean b() {
        return params == null;
    }

    /** The default query at a path. */
    public static f_2 a(paths.SegmentPath path) {
        return new f_2(path, null);
    }
}
