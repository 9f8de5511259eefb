// Stand-in for Cloud Firestore's internal MutationBatch.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package mutation;

import java.util.List;

import time.TimePoint;

public class MutationGroup {
    public MutationGroup(int batchId, TimePoint localWriteTime, List baseMutations, List mutations) {
    }
}
