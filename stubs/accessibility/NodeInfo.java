// Stands in for AndroidX core's AccessibilityNodeInfoCompat.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package accessibility;

public class NodeInfo {
}
