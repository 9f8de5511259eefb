// Stand-in for Cloud Firestore's internal UnknownDocument proto of the local store.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package persistence;

import com.google.protobuf.Timestamp;

public class UnknownDocumentEntry {
    public String name;
    public Timestamp version;

    public String getName() {
        return name;
    }

    public Timestamp getVersion() {
        return version;
    }
}
