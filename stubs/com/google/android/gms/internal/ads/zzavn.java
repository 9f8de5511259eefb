// Stand-in for Google Mobile Ads' internal click-signal collector (com.google.android.gms.internal.ads.zzavn;
// Google Mobile Ads is not served). Only ScreenTouchListener's dead ad-view branch calls it:
// zzd(MotionEvent) takes a touch on the ad view. It keeps the last one.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class zzavn {
    public void zzd(MotionEvent event) {
    }
}
