// Stands in for androidx.webkit's WebMessagePortBoundaryInterface (androidx.webkit is not served).
// Dead library code in app.drataren names it; only the members that code calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
