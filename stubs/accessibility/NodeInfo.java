// Stands in for AndroidX core's AccessibilityNodeInfoCompat (R8-renamed).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package accessibility;

public class NodeInfo {
}
