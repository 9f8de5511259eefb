// Stands in for Firebase Auth's token refresher (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package tokens;

import android.os.Handler;
import android.os.Looper;

import logging.Logger;

public class TokenRefresher {
    public static final Logger LOG = new Logger("TokenRefresher");
    public long delaySeconds = 30L;
    public long nextRefreshMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable refreshTask;
}
