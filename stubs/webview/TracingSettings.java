// Stands in for androidx.webkit's TracingConfig (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public class TracingSettings {
}
