// Stands in for Firestore's SyncEngine LimboResolution (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package sync;

public class TargetResolution {
    public Object key;
    public boolean received;
}
