// Stands in for the Realtime Database's SyncTree.addEventRegistration callable (kind 6): it reads the
// registration's location from the tree and answers with one value event for it.
package calls;

import java.util.ArrayList;
import java.util.List;

public final class CallTask {
    private final sync.SyncTree tree;
    private final events.ValueEventRegistration registration;

    public CallTask(sync.SyncTree tree, events.ValueEventRegistration registration, int kind, boolean flag) {
        this.tree = tree;
        this.registration = registration;
    }

    public Object call() {
        values.WriteValue node = tree.data.child(registration.querySpec.path, 0);
        List list = new ArrayList();
        list.add(new events.DataEvent(events.DataEvent.VALUE, registration,
                new store.DataSnapshot(new nodes.NodeSnapshot(node))));
        return list;
    }
}
