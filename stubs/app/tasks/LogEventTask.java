// Stand-in for a Google Analytics for Firebase internal task: logs an event handed over by DispatchHandler.logEvent.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.util.Log;

public class LogEventTask implements Runnable {
    public final Object appId;
    public final Object eventName;
    public final Object params;

    public LogEventTask(Object owner, Object appId, Object eventName, Object params, int kind, boolean flag) {
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void run() {
        Log.d("FA", "Logging event " + eventName + " for app " + appId + ": " + params);
    }
}
