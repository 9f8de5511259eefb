// Stands in for Firestore's View, whose synced document keys DispatchAdapter reads (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package sync;

import collect.SortedKeySet;

public class ViewState {
    public SortedKeySet syncedKeys;
}
