// Stands in for androidx.webkit's TracingConfig (not served; R8-renamed).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public class TracingSettings {
}
