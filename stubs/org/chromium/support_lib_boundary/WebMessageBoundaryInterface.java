// Stands in for androidx.webkit's WebMessageBoundaryInterface (androidx.webkit is not served).
// Dead library code in app.drataren names it; only the members that code calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
