package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * secondsUsed (the elapsed seconds) is handed back to saveScore unchanged on both the dismissed and the
 * failed-to-show paths.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final ParaTestActivity activity;
    public final int secondsUsed;

    public FullScreenAdCallback(ParaTestActivity activity, int secondsUsed) {
        this.activity = activity;
        this.secondsUsed = secondsUsed;
    }

    @Override
    public final void onAdClicked() {
        Log.d(this.activity.logTag, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        ParaTestActivity paraTestActivity = this.activity;
        // interstitialAd is cleared before saveScore runs, so that code sees no ad held.
        paraTestActivity.interstitialAd = null;
        paraTestActivity.saveScore(secondsUsed);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        ParaTestActivity paraTestActivity = this.activity;
        Log.e(paraTestActivity.logTag, "Ad failed to show fullscreen content.");
        // Failure also goes on to saveScore, and interstitialAd is not cleared here.
        paraTestActivity.saveScore(secondsUsed);
    }

    @Override
    public final void onAdImpression() {
        Log.d(this.activity.logTag, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d(this.activity.logTag, "Ad showed fullscreen content.");
    }
}
