// Stands in for a Google Mobile Ads internal load listener (not served): it keeps the last outcome.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package com.google.android.gms.internal.ads;

import tasks.LoadResult;

public class zzdgp {
    public void zzb(String error) {
    }

    public void zza(LoadResult result) {
    }
}
