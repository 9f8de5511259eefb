// Stand-in for androidx.webkit's org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface (not served).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webview);

    InvocationHandler getStatics();

    String[] getSupportedFeatures();
}
