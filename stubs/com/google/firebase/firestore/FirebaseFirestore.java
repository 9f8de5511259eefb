// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore, not served): a small
// in-memory document store, loaded once from the class path resource /firestore.json
// ({"collection path": {"document id": {fields}}}). Results are delivered on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Collection path -> document id -> fields. Document ids are kept in key order, as Firestore orders them. */
    final Map<String, TreeMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load("/firestore.json");
        }
        return instance;
    }

    private void load(String resource) {
        InputStream in = FirebaseFirestore.class.getResourceAsStream(resource);
        if (in == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Map<String, Map<String, Map<String, Object>>> data = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Map<String, Map<String, Object>>>>() {}.getType());
            for (Map.Entry<String, Map<String, Map<String, Object>>> entry : data.entrySet()) {
                collections.put(entry.getKey(), new TreeMap<>(entry.getValue()));
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }

    /** Runs the delivery later on the main looper, never inside the call that asked. */
    void deliver(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    public DocumentReference document(String path) {
        return new DocumentReference(this, path);
    }

    /** The fields of the document at collectionPath/id, copied, or null when there is none. */
    synchronized Map<String, Object> read(String collectionPath, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        Map<String, Object> fields = docs == null ? null : docs.get(id);
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /** Every document of the collection, copied, in document id order. */
    synchronized QuerySnapshot query(String collectionPath) {
        QuerySnapshot snapshot = new QuerySnapshot();
        TreeMap<String, Map<String, Object>> docs = collections.get(collectionPath);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                snapshot.documents.add(new QueryDocumentSnapshot(doc.getKey(), new LinkedHashMap<>(doc.getValue())));
            }
        }
        return snapshot;
    }
}
