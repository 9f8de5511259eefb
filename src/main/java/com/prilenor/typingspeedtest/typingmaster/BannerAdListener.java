/*
 * Logs which adapter served a banner ad once it finishes loading, after passing the load event on
 * to the base AdListener. Both branches of the action switch do the same work, so the action code
 * given to the constructor does not change what happens.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public final class BannerAdListener extends AdListener {
    public final int action;
    public final AdView adView;

    public BannerAdListener(AdView adView, int action) {
        super();
        this.action = action;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        // Every action code, known or not, ends in the same call and the same log line.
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
