// Stand-in for Google Analytics for Firebase's internal service singleton.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.content.Context;

public class AnalyticsService {
    private static AnalyticsService instance;

    public final Logger logger = new Logger();
    private final SessionState sessionState = new SessionState();

    private AnalyticsService(Context context) {
    }

    public static synchronized AnalyticsService getInstance(Context context, Object params, Long time) {
        if (instance == null) {
            instance = new AnalyticsService(context);
        }
        return instance;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public SessionState sessionState() {
        return sessionState;
    }
}
