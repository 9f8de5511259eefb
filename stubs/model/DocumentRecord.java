// Stand-in for Cloud Firestore's internal MutableDocument; documentType 2 found, 3 deleted, 4 unknown; documentState 1 synced, 2 committed mutations.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

public class DocumentRecord {
    public VersionStamp version;
    public int documentType = 1;
    public FieldValues data = new FieldValues();
    public int documentState = 1;

    public DocumentRecord(DocKey key) {
    }

    public static DocumentRecord newDeleted(DocKey key, VersionStamp version) {
        DocumentRecord record = new DocumentRecord(key);
        record.version = version;
        record.documentType = 3;
        return record;
    }

    public void setFound(VersionStamp version, FieldValues value) {
        this.version = version;
        this.documentType = 2;
        this.data = value;
        this.documentState = 1;
    }
}
