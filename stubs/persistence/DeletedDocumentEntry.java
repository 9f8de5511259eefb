// Stand-in for Cloud Firestore's internal NoDocument proto of the local store.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package persistence;

import com.google.protobuf.Timestamp;

public class DeletedDocumentEntry {
    public String name;
    public Timestamp readTime;

    public String getName() {
        return name;
    }

    public Timestamp getReadTime() {
        return readTime;
    }
}
