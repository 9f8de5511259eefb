// Stand-in for AppCompat ViewUtils' API 29 computeFitSystemWindows.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package widgets;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public final class FitSystemWindowsApi29 {
    private FitSystemWindowsApi29() {
    }

    /** insets holds the offered insets on entry and the ones left unconsumed on return. */
    public static void compute(View view, Rect insets, Rect outLocalInsets) {
        WindowInsets offered = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build();
        WindowInsets rest = view.computeSystemWindowInsets(offered, outLocalInsets);
        insets.set(rest.getSystemWindowInsetLeft(), rest.getSystemWindowInsetTop(),
                rest.getSystemWindowInsetRight(), rest.getSystemWindowInsetBottom());
    }
}
