// Stands in for androidx.webkit's WebViewCompat.WebMessageListener (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package webview;

import android.net.Uri;
import android.webkit.WebView;

import app.drataren.ReplyProxy;

public interface MessageListener {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
