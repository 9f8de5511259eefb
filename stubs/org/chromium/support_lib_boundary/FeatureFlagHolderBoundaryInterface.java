// Stands in for androidx.webkit's FeatureFlagHolderBoundaryInterface (androidx.webkit is not served).
// Dead library code in app.drataren names it; only the members that code calls.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
