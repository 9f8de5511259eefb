// Stands in for androidx.webkit's WebMessageCompat (not served; R8-renamed).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public class WebMessageData {
    public WebMessageData(String data) {
    }

    public WebMessageData(byte[] arrayBuffer) {
    }
}
