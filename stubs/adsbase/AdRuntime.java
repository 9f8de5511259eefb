// Stands in for Google Mobile Ads' internal runtime singleton (dead library code: ActionRunnable
// kinds 14 and 21).
package adsbase;

import java.time.Clock;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final Clock clock = Clock.systemDefaultZone();
    public final ErrorReporter errorReporter = new ErrorReporter();
}
