// Stand-in for com.google.android.gms.ads.LoadAdError (Google Mobile Ads is not served).
// Only a parameter type here: the stand-in loads never fail.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
}
