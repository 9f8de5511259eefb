// Stand-in for AppCompat's AppCompatDelegateImpl: the fields its window-insets listener uses.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package delegate;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class ActivityDelegate {
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    public Rect tempInsetsRect;
    public Rect tempLocalRect;
    public boolean overlayActionMode;
}
