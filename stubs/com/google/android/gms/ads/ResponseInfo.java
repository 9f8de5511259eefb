// Stand-in for com.google.android.gms.ads.ResponseInfo (Google Mobile Ads is not served).
// Describes a loaded ad; the stand-in ads are served by this class's own adapter name.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }
}
