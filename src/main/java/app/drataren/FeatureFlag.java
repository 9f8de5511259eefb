package app.drataren;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag implements WebFeature {
    /**
     * Every constructed flag adds itself here, so this set grows with each instance. It is a plain
     * HashSet with no synchronization.
     */
    public static final HashSet FEATURES = new HashSet();
    public final String key;
    public final String name;

    public FeatureFlag(String str, String str2) {
        this.name = str;
        this.key = str2;
        FEATURES.add(this);
    }

    public abstract boolean isSupported();

    /**
     * A listed key is enough on any build. On a user build, a flag whose key is not listed is
     * always off.
     */
    public boolean isEnabled() {
        HashSet hashSet = ProviderFeatures.features;
        String str = this.key;
        if (!hashSet.contains(str)) {
            String str2 = Build.TYPE;
            if (!"eng".equals(str2) && !"userdebug".equals(str2)) {
                return false;
            }
            // Debug builds also accept the developer variant of the feature
            return hashSet.contains(str.concat(":dev"));
        }
        return true;
    }
}
