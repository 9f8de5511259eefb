/*
 * Receives full-screen events for TestActivity's interstitial ad. Dismissal and failure to show
 * both clear the stored ad and reveal the result and bottom layouts, while impression, show and
 * click are only logged.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class TestAdCallback extends FullScreenContentCallback {
    public final TestActivity activity;

    /**
     * Holds the activity whose ad field and layouts the callbacks update.
     */
    public TestAdCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "onAdDismissedFullScreenContent: Ad was dismissed");
        // An interstitial ad is single use, so the reference is cleared before the results are
        // revealed.
        activity.interstitialAd = null;
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        // Same restore as onAdDismissedFullScreenContent(), so results appear even when the ad never shows.
        activity.interstitialAd = null;
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdImpression() {
        Log.d("TAG","Ad recorded an impression.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void onAdClicked(){
        Log.d("TAG","Ad was clicked.");
    }
}
