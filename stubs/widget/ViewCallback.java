// Stands in for a library view callback interface (library not identified).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package widget;

public interface ViewCallback {
    void onNavigationIndex(int index);

    void onScaleChanged(int index, float scale);
}
