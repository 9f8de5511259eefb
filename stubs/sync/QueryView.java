// Stands in for Firestore's QueryView (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package sync;

public class QueryView {
    public ViewState view;
}
