// Stand-in for a Google Analytics for Firebase internal task (misnamed by the renamer): logs an event handed over by DispatchHandler.logEvent.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package dialogs;

import android.util.Log;

public class RateDialogCancelListener implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public RateDialogCancelListener(Object owner, Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        Log.d("FA", "Logging event " + second + " for app " + first + ": " + third);
    }
}
