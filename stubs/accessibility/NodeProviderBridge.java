// Stands in for AndroidX core's AccessibilityNodeProviderCompat platform bridge (R8-renamed).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package accessibility;

public class NodeProviderBridge {
    public final Object compat;

    public NodeProviderBridge(Object compat) {
        this.compat = compat;
    }
}
