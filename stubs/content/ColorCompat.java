// Stand-in for androidx.core ContextCompat.getColor.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package content;

import android.content.Context;

public final class ColorCompat {
    private ColorCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
