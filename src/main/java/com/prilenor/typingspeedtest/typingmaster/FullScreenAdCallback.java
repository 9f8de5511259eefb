package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

/**
 * flag is handed back to the activity unchanged on both the b and c paths.
 */
public final class FullScreenAdCallback extends l1.l_2 {
    public final ParaTestActivity activity;
    public final int flag;

    public FullScreenAdCallback(ParaTestActivity paraTestActivity, int flag) {
        this.activity = paraTestActivity;
        this.flag = flag;
    }

    @Override
    public final void a() {
        Log.d(this.activity.tag, "Ad was clicked.");
    }

    @Override
    public final void b() {
        ParaTestActivity paraTestActivity = this.activity;
        // interstitialAd is cleared before proceedAfterAd runs, so that code sees no ad held.
        paraTestActivity.interstitialAd = null;
        paraTestActivity.proceedAfterAd(flag);
    }

    @Override
    public final void c() {
        ParaTestActivity paraTestActivity = this.activity;
        Log.e(paraTestActivity.tag, "Ad failed to show fullscreen content.");
        // Failure goes through proceedAfterAdFailure, and interstitialAd is not cleared here.
        ParaTestActivity.proceedAfterAdFailure(paraTestActivity, flag);
    }

    @Override
    public final void d() {
        Log.d(this.activity.tag, "Ad recorded an impression.");
    }

    @Override
    public final void e() {
        Log.d(this.activity.tag, "Ad showed fullscreen content.");
    }
}
