// Stands in for the Realtime Database's DatabaseReference: a repo and a path (no query params).
package store;

public final class DocumentRef {
    public final sync.SyncRepo database;
    public final paths.SegmentPath path;
    /** The query params; null is the default query (the whole location). */
    public final Object params = null;

    public DocumentRef(sync.SyncRepo database, paths.SegmentPath path) {
        this.database = database;
        this.path = path;
    }

    public DocumentRef child(String key) {
        return new DocumentRef(database, path.child(key));
    }
}
