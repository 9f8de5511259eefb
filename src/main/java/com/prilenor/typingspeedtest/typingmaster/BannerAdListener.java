package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

public final class BannerAdListener extends ads.AdEventListener {
    public final int action;
    public final ads.BannerView adView;

    public BannerAdListener(ads.BannerView adView, int i) {
        super();
        this.action = i;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        switch (this.action) {
            case 0:
                super.onAdLoaded();
                Log.d("Typing App Log", "Banner adapter class name: " + this.adView.getResponseInfo().getAdapterClassName());
                return;
            default:
                super.onAdLoaded();
                Log.d("Typing App Log", "Banner adapter class name: " + this.adView.getResponseInfo().getAdapterClassName());
                return;
        }
    }
}
