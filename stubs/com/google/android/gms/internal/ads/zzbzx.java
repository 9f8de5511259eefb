// Stand-in for Google Mobile Ads' internal app settings (com.google.android.gms.internal.ads.zzbzx;
// Google Mobile Ads is not served). Only ActionRunnable's dead kind 21 names it: JSON and its time.
package com.google.android.gms.internal.ads;

public class zzbzx {
    private final String json;
    private final long lastUpdateMs;

    public zzbzx(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public String zzc() {
        return json;
    }

    public long zza() {
        return lastUpdateMs;
    }
}
