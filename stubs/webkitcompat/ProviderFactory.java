// Stand-in for androidx.webkit WebViewProviderFactory.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package webkitcompat;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface ProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webview);

    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();
}
