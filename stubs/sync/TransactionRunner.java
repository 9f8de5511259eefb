// Stands in for the Realtime Database's persistence transaction runner (no persistence here).
package sync;

public final class TransactionRunner {
    public Object run(calls.CallTask task) {
        return task.call();
    }
}
