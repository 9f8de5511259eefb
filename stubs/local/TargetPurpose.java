// Stand-in for Cloud Firestore's internal local.QueryPurpose.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package local;

public enum TargetPurpose {
    LISTEN
}
