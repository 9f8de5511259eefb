// Stand-in for Cloud Firestore's internal ObjectValue.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

import java.util.HashMap;
import java.util.Map;

public class FieldValues {
    public FieldValues() {
        this(new HashMap());
    }

    public FieldValues(Map fields) {
    }

    public static FieldValues fromMap(Map fields) {
        return new FieldValues(new HashMap(fields));
    }
}
