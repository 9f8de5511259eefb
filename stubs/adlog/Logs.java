// Stands in for Google Mobile Ads' internal client logger (dead library code: ActionRunnable kind 21).
package adlog;

import android.util.Log;

public final class Logs {
    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
