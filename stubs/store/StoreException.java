// Stands in for the Realtime Database's DatabaseException.
package store;

public class StoreException extends RuntimeException {
    public StoreException(String message) {
        super(message);
    }
}
