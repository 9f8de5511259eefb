// Stand-in for Google Mobile Ads' internal request metrics (com.google.android.gms.internal.ads.zzdud;
// Google Mobile Ads is not served). Only ActionRunnable's dead kind 14 names it: timings by name.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class zzdud {
    public final Map<String, Long> timings = new HashMap<>();
}
