// Stands in for the Realtime Database's DataSnapshot: node is the indexed node, child(key) the child
// snapshot. connection is the holder's WebSocket client that the dead WebSocket cases read.
package store;

public final class DataSnapshot {
    public final Object node;
    public Object connection;

    public DataSnapshot(Object node) {
        this.node = node;
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(new nodes.NodeSnapshot(((nodes.NodeSnapshot) node).node.child(new paths.SegmentPath(key), 0)));
    }
}
