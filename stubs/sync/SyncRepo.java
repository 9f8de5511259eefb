// Stands in for the Realtime Database's Repo: runs its work and raises its events on the main
// looper, never inside the call that asked.
package sync;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class SyncRepo {
    public final SyncTree reservedTree = new SyncTree();
    public final SyncTree defaultTree = new SyncTree();
    private final dispatch.EventRaiser raiser = new dispatch.EventRaiser();

    public void enqueue(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts the events; kind 22 is no case of ActionRunnable, so its default case raises them. */
    public void dispatchEvents(List events) {
        if (!events.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new app.tasks.ActionRunnable(22, new ArrayList(events), raiser));
        }
    }

    /** Writes the node at the reference's path; the completion is posted afterwards. */
    public void setValue(store.DocumentRef reference, values.WriteValue node, common.CompletionForwarder listener) {
        defaultTree.data = defaultTree.data.updateChild(reference.path, 0, node);
        new Handler(Looper.getMainLooper()).post(new app.tasks.ActionRunnable(listener, null, reference));
    }
}
