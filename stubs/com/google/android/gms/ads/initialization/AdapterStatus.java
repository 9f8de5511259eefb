// Stand-in for com.google.android.gms.ads.initialization.AdapterStatus (Google Mobile Ads is not
// served). The state of one mediation adapter after initialization.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    String getDescription();

    int getLatency();
}
