// Stands in for androidx.webkit's WebViewCompat start-up state (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public final class WebViewSupport {
    public static int initState;
}
