// Stand-in for Google Mobile Ads' internal flag (com.google.android.gms.internal.ads.zzbej; Google
// Mobile Ads is not served). Only ActionRunnable's dead kind 21 names it: zze() reads the value.
package com.google.android.gms.internal.ads;

public class zzbej<T> {
    public static final zzbej<Boolean> zzg = new zzbej<>(false);
    private final T value;

    public zzbej(T value) {
        this.value = value;
    }

    public T zze() {
        return value;
    }
}
