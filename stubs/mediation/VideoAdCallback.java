// Stand-in for the AdMob mediation native ad callback.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package mediation;

public interface VideoAdCallback {
    void onVideoComplete();
}
