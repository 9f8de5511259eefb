/*
 * Static one-line wrappers around platform builders and JobInfo.Builder setters, so callers reach
 * precomputed-text, tracing and job-scheduling APIs through one class.
 */
package app.drataren;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.webkit.TracingConfig;

public abstract class ApiHelper {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void newTracingConfigBuilder() {
        new TracingConfig.Builder();
    }

    public static void enableImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * Restricts the job to run only when a network matching the given request is available.
     */
    public static void requireNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void buildTextParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
