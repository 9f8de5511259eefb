// Stand-in for com.google.android.gms.ads.AdError (Google Mobile Ads is not served).
// Only a parameter type here: the stand-in ads never fail.
package com.google.android.gms.ads;

public class AdError {
}
