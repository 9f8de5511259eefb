// Stands in for Google Mobile Ads' internal error reporter (dead library code: ActionRunnable kind 21).
package adsbase;

import android.util.Log;

public final class ErrorReporter {
    public void zzw(Throwable error, String where) {
        Log.e("Ads", where, error);
    }
}
