// Stand-in for androidx.core OnApplyWindowInsetsListener.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
