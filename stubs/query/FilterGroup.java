// Stand-in for Cloud Firestore's internal core.CompositeFilter.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package query;

import java.util.List;

public class FilterGroup extends FilterNode {
    public final List filters;
    public final boolean conjunction;

    public FilterGroup(List filters, boolean conjunction) {
        super(null, null, null);
        this.filters = filters;
        this.conjunction = conjunction;
    }

    public boolean isConjunction() {
        return conjunction;
    }
}
