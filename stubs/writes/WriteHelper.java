// Stands in for the Realtime Database's PriorityUtilities.parsePriority: the priority as a node.
package writes;

public final class WriteHelper {
    public static values.WriteValue toReferenceValue(paths.SegmentPath path, Object priority) {
        return parsing.ValueParser.parse(priority, null);
    }
}
