// Stand-in for Google Analytics for Firebase's internal logger.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import android.util.Log;

public class Logger {
    public final LogWriter debug = new LogWriter(Log.DEBUG);
    public final LogWriter error = new LogWriter(Log.ERROR);
    public final LogWriter errorMonitored = new LogWriter(Log.ERROR);
    public final LogWriter errorNotReported = new LogWriter(Log.ERROR);
    public final LogWriter warning = new LogWriter(Log.WARN);
    public final LogWriter warningMonitored = new LogWriter(Log.WARN);
    public final LogWriter warningNotReported = new LogWriter(Log.WARN);
    public final LogWriter verbose = new LogWriter(Log.VERBOSE);
    public final LogWriter info = new LogWriter(Log.INFO);
}
