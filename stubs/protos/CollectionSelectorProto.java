// Stand-in for Cloud Firestore's internal StructuredQuery.CollectionSelector proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package protos;

public class CollectionSelectorProto {
    public String collectionId;
    public boolean allDescendants;

    public String getCollectionId() {
        return collectionId;
    }

    public boolean getAllDescendants() {
        return allDescendants;
    }
}
