// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore, not served): the
// fields of one document as read from the in-memory FirebaseFirestore stand-in.
package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;

public class DocumentSnapshot {
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public Double getDouble(String field) {
        Object value = data == null ? null : data.get(field);
        return value == null ? null : ((Number) value).doubleValue();
    }

    /** Maps the fields onto the class's fields of the same names; numbers are converted to the field types. */
    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }
}
