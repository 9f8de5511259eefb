// Stand-in for Google Analytics for Firebase's internal session state.
// Dead library code in app.tasks.ActionRunnable (kind 1) names it; only the members that code calls.
package app.tasks;

public class SessionState {
    public String currentId;
    public int idChanges;

    public void onIdChanged() {
        idChanges++;
    }
}
