// Stand-in for Cloud Firestore's internal core.Bound.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import java.util.List;

public class CursorBound {
    public CursorBound(List position, boolean inclusive) {
    }
}
