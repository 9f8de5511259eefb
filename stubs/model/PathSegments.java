// Stand-in for Cloud Firestore's internal ResourcePath.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * fromString quietly drops the empty segments of a "//" path, which Firestore's
 * ResourcePath.fromString rejects with IllegalArgumentException.
 */
public class PathSegments {
    public static final PathSegments EMPTY = new PathSegments(Collections.emptyList());

    public final List<String> segments;

    public PathSegments(List<String> segments) {
        this.segments = segments;
    }

    public static PathSegments fromString(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return new PathSegments(parts);
    }

    public PathSegments append(String segment) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(Arrays.asList(segment));
        return new PathSegments(parts);
    }

    public PathSegments popFirst(int count) {
        return new PathSegments(new ArrayList<>(segments.subList(count, segments.size())));
    }
}
