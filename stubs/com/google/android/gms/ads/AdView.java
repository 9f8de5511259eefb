// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served).
// A banner view (a FrameLayout). loadAd succeeds: it records a ResponseInfo and delivers
// onAdLoaded to the listener set at delivery time, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;
    private ResponseInfo responseInfo;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            responseInfo = new ResponseInfo(AdView.class.getName());
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
