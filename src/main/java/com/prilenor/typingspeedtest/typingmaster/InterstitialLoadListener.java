/*
 * Receives interstitial ad load results for ParaTestActivity (type 0) or TestActivity (any other
 * type) and stores a loaded ad in that activity's interstitialAd field. On failure it clears the
 * field and at once starts a fresh load with a new listener of the same kind. A unit that keeps
 * failing therefore keeps retrying, with no delay or limit.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    /**
     * type picks the activity class cast in both callbacks, so it must agree with the activity
     * passed in or the cast throws ClassCastException.
     */
    public final int type;
    public final AppCompatActivity activity;

    public InterstitialLoadListener(AppCompatActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Drop the failed ad and request a new one right away
        switch (this.type) {
            case 0: {
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.activity;
                paraTestActivity.interstitialAd = null;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                InterstitialAd.load(paraTestActivity, paraTestActivity.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadListener(paraTestActivity, 0));
                return;
            }
            default: {
                TestActivity testActivity = (TestActivity) this.activity;
                testActivity.interstitialAd = null;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // The retry listener gets type 1, which falls into this same default branch again
                // on the next result.
                InterstitialAd.load(testActivity, testActivity.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadListener(testActivity, 1));
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.type) {
            case 0: {
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.activity;
                paraTestActivity.interstitialAd = ad;
                Log.i(paraTestActivity.logTag, "onAdLoaded");
                return;
            }
            default: {
                ((TestActivity) this.activity).interstitialAd = ad;
                Log.i("TAG", "onAdLoaded");
                return;
            }
        }
    }
}
