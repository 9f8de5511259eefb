// Stands in for androidx.webkit's IsomorphicObjectBoundaryInterface (androidx.webkit is not served).
// Dead library code in app.drataren names it; only the members that code calls.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable peerCreator);
}
