// Stand-in for Cloud Firestore's internal SnapshotVersion.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package model;

import time.TimePoint;

public class VersionStamp {
    public VersionStamp(TimePoint timestamp) {
    }
}
