// Stand-in for Cloud Firestore's internal FieldPath.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

import java.util.Arrays;
import java.util.List;

public class DocumentFieldPath {
    public DocumentFieldPath(List<String> segments) {
    }

    public static DocumentFieldPath parse(String path) {
        return new DocumentFieldPath(Arrays.asList(path.split("\\.")));
    }
}
