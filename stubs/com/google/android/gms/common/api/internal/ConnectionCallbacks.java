// Stands in for play-services-base's ConnectionCallbacks (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package com.google.android.gms.common.api.internal;

public interface ConnectionCallbacks {
    void onConnectionSuspended(int cause);
}
