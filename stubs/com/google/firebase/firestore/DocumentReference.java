// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore, not served): a path
// into the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /** Reads the document; the result arrives later on the main looper. A missing document gives a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        int slash = path.lastIndexOf('/');
        String id = path.substring(slash + 1);
        String parent = slash < 0 ? "" : path.substring(0, slash);
        firestore.deliver(() -> source.setResult(new DocumentSnapshot(id, firestore.read(parent, id))));
        return source.getTask();
    }
}
