// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (Google Mobile Ads
// is not served). Adapter states by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {

    Map<String, AdapterStatus> getAdapterStatusMap();
}
