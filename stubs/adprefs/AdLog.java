// Stands in for Google Mobile Ads' internal logger (dead library code: ActionRunnable kind 21).
package adprefs;

import android.util.Log;

public final class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
