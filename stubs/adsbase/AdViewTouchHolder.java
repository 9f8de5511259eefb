// Stand-in for Google Mobile Ads' internal ad-view touch holder (Google Mobile Ads is not served).
// Only ScreenTouchListener's dead ad-view branch reads its collector.
package adsbase;

import com.google.android.gms.internal.ads.zzavn;

public class AdViewTouchHolder {
    public zzavn collector;
}
