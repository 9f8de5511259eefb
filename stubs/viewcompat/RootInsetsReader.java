// Stand-in for androidx.core ViewCompat.getRootWindowInsets.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

import android.view.View;
import android.view.WindowInsets;

public final class RootInsetsReader {
    private RootInsetsReader() {
    }

    public static WindowInsetsWrapper read(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsWrapper.wrap(view, insets);
    }
}
