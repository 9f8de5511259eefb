/*
 * Base class for named WebView feature flags. Each instance adds itself to the shared FEATURES set
 * when it is constructed, and subclasses decide platform support. isEnabled checks the provider's
 * reported keys, and accepts a ":dev" variant of the key only on eng and userdebug builds.
 */
package app.drataren;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements WebFeature {
    public static final HashSet FEATURES = new HashSet();
    public final String key;
    public final String name;

    public FeatureFlag(String name, String key) {
        this.name = name;
        this.key = key;
        // Registration happens in the constructor, so every subclass instance is recorded as soon
        // as it is created.
        FEATURES.add(this);
    }

    public abstract boolean isSupported();

    public boolean isEnabled() {
        HashSet features = ProviderFeatures.features;
        String featureKey = this.key;
        if (!features.contains(featureKey)) {
            String buildType = Build.TYPE;
            if (!"eng".equals(buildType) && !"userdebug".equals(buildType)) {
                return false;
            }
            // Debug builds also accept the developer variant of the feature
            return features.contains(featureKey.concat(":dev"));
        }
        return true;
    }
}
