// Stand-in for androidx.core ViewCompat's static per-view map.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap entries = new WeakHashMap();

    private ViewRegistry() {
    }
}
