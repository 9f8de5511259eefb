// Stands in for the Realtime Database's IndexedNode: the node a snapshot holds.
package nodes;

public final class NodeSnapshot {
    public final values.WriteValue node;

    public NodeSnapshot(values.WriteValue node) {
        this.node = node;
    }
}
