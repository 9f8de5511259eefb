// Stands in for androidx.webkit's JavaScriptReplyProxyImpl (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class ReplyProxy {
    public ReplyProxy(JsReplyProxyBoundaryInterface boundary) {
    }
}
