// Stands in for androidx.webkit's WebViewGlueCommunicator feature list of the WebView provider (not served); no provider here, so it is empty.
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

import java.util.HashSet;

public final class ProviderFeatures {
    public static final HashSet features = new HashSet();
}
