// Stands in for the Realtime Database's setValue runnable (kind 27): the repo writes the node at the
// reference's path and then posts the completion.
package runners;

public final class WriteTask implements Runnable {
    private final store.DocumentRef reference;
    private final values.WriteValue node;
    private final common.TaskListenerPair pair;

    public WriteTask(store.DocumentRef reference, values.WriteValue node, common.TaskListenerPair pair, int kind) {
        this.reference = reference;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        reference.database.setValue(reference, node, pair.listener);
    }
}
