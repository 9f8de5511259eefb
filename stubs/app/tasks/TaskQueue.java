// Stand-in for Google Analytics for Firebase's internal worker queue.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue {
    public AnalyticsService service;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler zzl() {
        return handler;
    }
}
