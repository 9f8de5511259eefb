// Stands in for androidx.webkit's WebViewFeatureInternal table (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

public final class KnownFeatures {
    public static final FeatureFlag WEB_MESSAGE_ARRAY_BUFFER = new FeatureFlag("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER") {
        @Override
        public boolean isSupported() {
            return false;
        }
    };
}
