// Stand-in for Google Analytics for Firebase's internal persisted state.
// Dead library code in app.tasks.ActionRunnable (kind 0) names it; only the members that code calls.
package app.tasks;

import android.util.SparseArray;

public class PersistedState {
    private final SparseArray<Long> timestamps = new SparseArray<>();

    public SparseArray<Long> timestampsByKey() {
        return timestamps;
    }
}
