// Stand-in for Google Analytics for Firebase internal log bridge interface (not served).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs severity, String event, List args, boolean monitored, boolean reported);
}
