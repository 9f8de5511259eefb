// Stand-in for a library callback that completes a Task with a String result or an error.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package callbacks;

public interface StringResultCallback {
    void onSuccess(String result);

    void setError(String message);
}
