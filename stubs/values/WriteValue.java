// Stands in for the Realtime Database's Node: a leaf value, or children by key (none = empty).
// Nodes are not changed once built; updateChild answers a new node.
package values;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public final class WriteValue {
    public final Object value;
    public final TreeMap<String, WriteValue> children = new TreeMap<>();

    public WriteValue(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public int childCount() {
        return children.size();
    }

    /** The leaf value, a Map of the children's values, or null when empty. */
    public Object getValue() {
        if (value != null || children.isEmpty()) {
            return value;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, WriteValue> entry : children.entrySet()) {
            map.put(entry.getKey(), entry.getValue().getValue());
        }
        return map;
    }

    /** The node at path's segments from index from on (an empty node where there is none). */
    public WriteValue child(paths.SegmentPath path, int from) {
        if (from == path.segments.size()) {
            return this;
        }
        WriteValue child = children.get(path.segments.get(from).text);
        return child == null ? new WriteValue(null) : child.child(path, from + 1);
    }

    /** This node with node put at path's segments from index from on; an empty node removes. */
    public WriteValue updateChild(paths.SegmentPath path, int from, WriteValue node) {
        if (from == path.segments.size()) {
            return node;
        }
        String key = path.segments.get(from).text;
        WriteValue existing = children.get(key);
        WriteValue updated = (existing == null ? new WriteValue(null) : existing).updateChild(path, from + 1, node);
        WriteValue result = new WriteValue(null);
        result.children.putAll(children);
        if (updated.isEmpty()) {
            result.children.remove(key);
        } else {
            result.children.put(key, updated);
        }
        return result;
    }
}
