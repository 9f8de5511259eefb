// Stands in for androidx.webkit's WebMessageCompat (not served; R8-renamed).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public class WebMessageData {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessageData(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessageData(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
