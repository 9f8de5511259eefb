// Stands in for Firestore's FirestoreClient/SyncEngine owner (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package sync;

public interface SyncOwner {
    TargetRegistry getEngine();
}
