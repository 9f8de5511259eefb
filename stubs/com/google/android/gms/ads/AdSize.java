// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads is not served).
// Only the anchored adaptive banner size the code asks for; the stand-in AdView does not use it.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
