// Stands in for the Realtime Database's DatabaseError (a failed write; the in-memory store never fails).
package store;

public final class StoreError {
    public String message;
}
