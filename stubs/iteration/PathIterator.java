// Stands in for the Realtime Database's Path iterator: the path's segments in order.
package iteration;

import java.util.Iterator;

public final class PathIterator implements Iterator<values.Segment> {
    private final Iterator<values.Segment> segments;

    public PathIterator(paths.SegmentPath path) {
        this.segments = path.segments.iterator();
    }

    @Override
    public boolean hasNext() {
        return segments.hasNext();
    }

    @Override
    public values.Segment next() {
        return segments.next();
    }
}
