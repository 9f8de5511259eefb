// Stand-in for a Google Analytics for Firebase internal log channel.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.util.Log;

public class LogWriter {
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logOne(String message, Object arg) {
        Log.println(priority, "FA", message + ", " + arg);
    }

    public void logTwo(Object arg, String message, Object arg2) {
        Log.println(priority, "FA", message + ", " + arg + ", " + arg2);
    }

    public void logThree(String message, Object arg, Object arg2, Object arg3) {
        Log.println(priority, "FA", message + ", " + arg + ", " + arg2 + ", " + arg3);
    }
}
