/*
 * Defines the algorithmic-darkening feature flag, which counts as supported only on API 33 and
 * later. It is enabled when the provider reports its key. Below API 29 it also needs the installed
 * WebView package's version name to start with a major number of at least 105.
 */
package app.drataren;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlgorithmicDarkeningFlag extends FeatureFlag {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFlag() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // \A anchors at the start, so "105.0.1" yields 105 while a name with a non-digit first
        // character never matches.
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled && Build.VERSION.SDK_INT < 29) {
            int initState = webview.WebViewSupport.initState;
            PackageInfo packageInfo = WebViewPackage.getInfo();
            if (packageInfo != null) {
                // Requires a WebView package whose major version is at least 105
                Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
                return matcher.find() && Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) >= 105;
            }
            // Without package info the version check cannot pass, so the flag reports disabled
            // even though the provider listed it.
            return false;
        }
        return enabled;
    }
}
