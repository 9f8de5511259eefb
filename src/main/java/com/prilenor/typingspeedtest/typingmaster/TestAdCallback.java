package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;
import android.view.View;

/**
 * Ad callbacks for TestActivity; two of them bring back the result and bottom layouts.
 */
public final class TestAdCallback extends l1.l_2 {
    public final TestActivity activity;

    public TestAdCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        Log.d("TAG", "onAdDismissedFullScreenContent: Ad was dismissed");
        // Clearing the reference keeps the same ad from being shown twice.
        activity.interstitialAd = null;
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void c() {
        Log.e("TAG", "Ad failed to show fullscreen content.");
        // Same restore as b(), so results appear even when the ad never shows.
        activity.interstitialAd = null;
        activity.binding.resultLayout.setVisibility(View.VISIBLE);
        activity.binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void d() {
        Log.d("TAG","Ad recorded an impression.");
    }

    @Override
    public void e() {
        Log.d("TAG", "Ad showed fullscreen content.");
    }

    @Override
    public void a(){
        Log.d("TAG","Ad was clicked.");
    }
}
