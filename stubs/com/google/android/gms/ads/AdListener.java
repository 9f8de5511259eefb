// Stand-in for com.google.android.gms.ads.AdListener (Google Mobile Ads is not served).
// Banner ad events; only onAdLoaded is called (AdView.loadAd delivers it on the main looper).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
