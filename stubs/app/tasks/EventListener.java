// Stand-in for Google Analytics for Firebase's internal event listener.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.os.Bundle;

public interface EventListener {
    void logEvent(String appId, String event, Bundle bundle);
}
