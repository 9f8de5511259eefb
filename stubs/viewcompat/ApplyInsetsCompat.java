// Stand-in for androidx.core ViewCompat.onApplyWindowInsets.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class ApplyInsetsCompat {
    private ApplyInsetsCompat() {
    }

    public static WindowInsets apply(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
