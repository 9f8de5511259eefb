// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore, not served): the
// documents of one collection read from the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }
}
