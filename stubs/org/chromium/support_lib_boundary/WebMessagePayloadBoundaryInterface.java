// Stands in for androidx.webkit's WebMessagePayloadBoundaryInterface (androidx.webkit is not served).
// Dead library code in app.drataren names it; only the members that code calls.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
