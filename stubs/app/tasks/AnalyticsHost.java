// Stand-in for Google Analytics for Firebase's internal measurement host.
// Dead library code in app.tasks.ActionRunnable (kinds 0, 1, 3) names it; only the members that code calls.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsHost {
    public Object owner;
    private final PersistedState persisted = new PersistedState();
    private final List<TimedEntry> pendingEntries = new ArrayList<>();

    /** The host runs everything on the thread that calls it, so there is nothing to check. */
    public void checkThread() {
    }

    public PersistedState persisted() {
        return persisted;
    }

    public List<TimedEntry> pendingEntries() {
        return pendingEntries;
    }

    /** Stores each pending entry's timestamp under its key, then empties the queue. */
    public void flushPendingEntries() {
        for (TimedEntry entry : pendingEntries) {
            persisted.timestampsByKey().put(entry.key, entry.timestamp);
        }
        pendingEntries.clear();
    }

    public void setEnabled(Boolean enabled, boolean fromUser) {
    }
}
