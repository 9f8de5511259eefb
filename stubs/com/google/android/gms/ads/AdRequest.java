// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served).
// An ad request built by its Builder; it carries nothing the stand-in ads need.
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
