// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore, not served).
package com.google.firebase.firestore;

/**
 * Only two codes here, unlike Firestore's full set of status codes.
 */
public class FirebaseFirestoreException extends Exception {
    public enum Code {
        NOT_FOUND, UNAVAILABLE
    }

    private Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
