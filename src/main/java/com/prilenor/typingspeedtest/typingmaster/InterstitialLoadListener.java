package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

/**
 * Type 0 serves ParaTestActivity and any other value TestActivity. The cast fails on a mismatch.
 */
public final class InterstitialLoadListener extends y1.b_2 {
    public final int type;
    public final f.i_2 activity;

    public InterstitialLoadListener(f.i_2 activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(l1.m_2 error) {
        // Drop the failed ad and request a new one right away
        switch (this.type) {
            case 0: {
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.activity;
                paraTestActivity.interstitialAd = null;
                c4.c_2 builder = new c4.c_2(22);
                l1.g adRequest = new l1.g(builder);
                // The new listener keeps the same type, so a later failure reloads for the same
                // activity. Every failure starts another load.
                y1.a_2.load(paraTestActivity, paraTestActivity.getString(2131886113), adRequest, new InterstitialLoadListener(paraTestActivity, 0));
                return;
            }
            default: {
                TestActivity testActivity = (TestActivity) this.activity;
                testActivity.interstitialAd = null;
                c4.c_2 builder = new c4.c_2(22);
                l1.g adRequest = new l1.g(builder);
                y1.a_2.load(testActivity, testActivity.getString(2131886113), adRequest, new InterstitialLoadListener(testActivity, 1));
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.type) {
            case 0: {
                y1.a_2 ad = (y1.a_2) obj;
                ParaTestActivity paraTestActivity = (ParaTestActivity) this.activity;
                // The ad is kept here for the activity to use. A load failure resets this field to
                // null.
                paraTestActivity.interstitialAd = ad;
                Log.i(paraTestActivity.tag, "onAdLoaded");
                return;
            }
            default: {
                y1.a_2 ad = (y1.a_2) obj;
                ((TestActivity) this.activity).interstitialAd = ad;
                // This branch logs under a fixed tag instead of the activity's tag.
                Log.i("TAG", "onAdLoaded");
                return;
            }
        }
    }
}
