// Stands in for the Realtime Database's Path: the segments of a "/"-separated location.
package paths;

import java.util.ArrayList;
import java.util.List;

public final class SegmentPath {
    public final List<values.Segment> segments = new ArrayList<>();

    public SegmentPath(String path) {
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                segments.add(new values.Segment(part));
            }
        }
    }

    public SegmentPath child(String key) {
        SegmentPath child = new SegmentPath(toString());
        child.segments.addAll(new SegmentPath(key).segments);
        return child;
    }

    public values.Segment front() {
        return segments.isEmpty() ? null : segments.get(0);
    }

    public values.Segment lastSegment() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (values.Segment segment : segments) {
            builder.append('/').append(segment.text);
        }
        return builder.toString();
    }
}
