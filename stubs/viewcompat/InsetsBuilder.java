// Stand-in for androidx.core WindowInsetsCompat.Builder.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

import android.view.WindowInsets;

import graphics.InsetValues;

public class InsetsBuilder {
    public final WindowInsetsWrapper source;
    public InsetValues systemWindowInsets;

    public InsetsBuilder(WindowInsetsWrapper source) {
        this.source = source;
    }

    public void setSystemWindowInsets(InsetValues insets) {
        this.systemWindowInsets = insets;
    }

    public WindowInsetsWrapper build() {
        WindowInsets insets = source.toWindowInsets();
        if (systemWindowInsets != null) {
            insets = insets.replaceSystemWindowInsets(systemWindowInsets.left, systemWindowInsets.top,
                    systemWindowInsets.right, systemWindowInsets.bottom);
        }
        return new WindowInsetsWrapper(insets);
    }
}
