// Stand-in for androidx.webkit's org.chromium.support_lib_boundary.StaticsBoundaryInterface (not served).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
}
