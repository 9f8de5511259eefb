// Stands in for Google Mobile Ads' internal FutureCallback (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package com.google.android.gms.internal.ads;

public interface zzgfk {
    void zza(Throwable th);

    void zzb(Object result);
}
