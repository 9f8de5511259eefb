// Stand-in for AppCompat ViewUtils' cached computeFitSystemWindows lookup.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package widgets;

import java.lang.reflect.Method;

public final class FitSystemWindowsHelper {
    public static boolean methodLookedUp;
    public static Method computeMethod;

    private FitSystemWindowsHelper() {
    }
}
