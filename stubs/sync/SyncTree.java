// Stands in for the Realtime Database's SyncTree: the data held at one tree and its executor.
package sync;

public final class SyncTree {
    public final TransactionRunner executor = new TransactionRunner();
    public values.WriteValue data = new values.WriteValue(null);
}
