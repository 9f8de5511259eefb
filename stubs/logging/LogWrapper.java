// Stands in for the Realtime Database's LogWrapper: writes to android.util.Log under its tag.
package logging;

import android.util.Log;

public final class LogWrapper {
    private final String tag;

    public LogWrapper(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void debug(Object cause, String message, Object[] args) {
        Log.d(tag, args.length == 0 ? message : String.format(message, args), (Throwable) cause);
    }

    public void log(Object cause, String message) {
        Log.i(tag, message, (Throwable) cause);
    }
}
