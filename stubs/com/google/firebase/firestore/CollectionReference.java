// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore, not served): a
// collection path in the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

public class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** Delivers the collection's current documents to the listener on the main looper, unless removed first. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        boolean[] removed = {false};
        firestore.deliver(() -> {
            if (!removed[0]) {
                listener.onEvent(firestore.query(path), null);
            }
        });
        return () -> removed[0] = true;
    }
}
