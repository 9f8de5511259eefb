// Stands in for AndroidX core's AccessibilityNodeProviderCompat platform bridge.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package accessibility;

public class NodeProviderBridge {
    public NodeProviderBridge(Object compat) {
    }
}
