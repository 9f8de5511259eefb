// Stands in for the Realtime Database's DataSnapshot (not a fragment class): b is the indexed node,
// d(key) the child snapshot. c is the holder's client that the dead WebSocket cases read.
package androidx.fragment.app;

public final class e_2 {
    public final Object b;
    public Object c;

    public e_2(Object b) {
        this.b = b;
    }

    public e_2 d(String key) {
        return new e_2(new nodes.NodeSnapshot(((nodes.NodeSnapshot) b).node.child(new paths.SegmentPath(key), 0)));
    }
}
