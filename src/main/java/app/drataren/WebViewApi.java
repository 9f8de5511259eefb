/*
 * Thin static wrappers over WebView and TracingController calls. Each one forwards directly to the
 * platform, and ApiHelper supplies the tracing config builder. startTracing builds a tracing
 * config builder before its throw statement.
 */
package app.drataren;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewApi {
    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static ClassLoader getClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static boolean isTracing(TracingController tracingController) {
        return tracingController.isTracing();
    }

    public static void setDataSuffix(String suffix) {
        // Must be called before the first WebView is created in the process; the platform rejects
        // later calls with IllegalStateException.
        WebView.setDataDirectorySuffix(suffix);
    }

    public static void startTracing(TracingController tracingController, webview.TracingSettings tracingSettings) {
        ApiHelper.newTracingConfigBuilder();
        throw null;
    }

    public static boolean stopTracing(TracingController tracingController, OutputStream outputStream, Executor executor) {
        // Returns the controller's stop result, which writes the collected trace to the stream on
        // the given executor.
        return tracingController.stop(outputStream, executor);
    }
}
