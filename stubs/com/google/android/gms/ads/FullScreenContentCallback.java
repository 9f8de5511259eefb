// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (Google Mobile Ads is not
// served). Events of a shown full-screen ad; InterstitialAd.show delivers shown, impression and
// dismissed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
