// Stand-in for Google Analytics for Firebase internal log severity enum (not served).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.google.android.gms.internal.measurement;

public enum zzs {
}
