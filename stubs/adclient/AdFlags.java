// Stands in for Google Mobile Ads' internal flag set (dead library code: ActionRunnable kind 21).
package adclient;

import com.google.android.gms.internal.ads.zzbej;

public final class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final zzbej<Boolean> config = new zzbej<>(false);
}
