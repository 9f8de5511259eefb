// Stands in for Google Mobile Ads' internal timing recorder (dead library code: ActionRunnable kind 14).
package common;

import com.google.android.gms.internal.ads.zzdud;

public final class Timings {
    public static void record(zzdud metrics, String name, long elapsedMs) {
        metrics.timings.put(name, elapsedMs);
    }
}
