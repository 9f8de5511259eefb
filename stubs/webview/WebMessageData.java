// Stands in for androidx.webkit's WebMessageCompat (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

public class WebMessageData {
    /** The ports transferred with the message, for the listener to reply over. */
    public final Object[] ports;

    public WebMessageData(String data, Object[] ports) {
        this.ports = ports;
    }

    public WebMessageData(byte[] arrayBuffer, Object[] ports) {
        this.ports = ports;
    }
}
