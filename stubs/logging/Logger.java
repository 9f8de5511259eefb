// Stands in for Firebase's internal Logger (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package logging;

import android.util.Log;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }
}
