// Stands in for androidx.webkit's WebViewCompat.getCurrentWebViewPackage (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class WebViewPackage {
    public static PackageInfo getInfo() {
        return WebView.getCurrentWebViewPackage();
    }
}
