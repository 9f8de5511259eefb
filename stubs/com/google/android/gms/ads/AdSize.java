// Stand-in for com.google.android.gms.ads.AdSize (Google Mobile Ads is not served).
// A banner size in dp; the anchored adaptive size keeps the given width and takes the banner
// height the real SDK uses for it (50 dp, 90 dp from 728 dp width).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }
}
