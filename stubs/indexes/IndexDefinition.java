// Stand-in for Cloud Firestore's internal Index proto.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package indexes;

import java.util.ArrayList;
import java.util.List;

public class IndexDefinition {
    public final List<IndexField> fields = new ArrayList<>();

    public List<IndexField> getFields() {
        return fields;
    }
}
