// Stand-in for Cloud Firestore's internal Timestamp.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package time;

public class TimePoint {
    public TimePoint(long seconds, int nanoseconds) {
    }
}
