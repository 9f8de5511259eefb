// Stand-in for Google Analytics for Firebase's internal timed trigger entry.
// Dead library code in app.tasks.ActionRunnable (kind 0) names it; only the members that code calls.
package app.tasks;

public class TimedEntry {
    public int key;
    public long timestamp;
}
