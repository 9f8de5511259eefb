// Stand-in for Google Mobile Ads' internal ad-view touch holder (obfuscated s1.l_2; Google Mobile
// Ads is not served). Only ScreenTouchListener's dead ad-view branch reads its collector t.
package s1;

import com.google.android.gms.internal.ads.zzavn;

public class l_2 {
    public zzavn t;
}
