// Stands in for Firestore's SyncEngine target tables (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package sync;

import java.util.HashMap;

public class TargetRegistry {
    public final HashMap resolutionsByTarget = new HashMap();
    public final HashMap queriesByTarget = new HashMap();
    public final HashMap viewsByQuery = new HashMap();
}
