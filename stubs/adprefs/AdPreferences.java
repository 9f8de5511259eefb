// Stands in for Google Mobile Ads' internal shared-preference settings (dead library code:
// ActionRunnable kind 21 loads them from the "admob" preferences).
package adprefs;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzbzx;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps, contentUrlOptedOut, gadIdless, contentVerticalOptedOut, linkedDevice;
    public String contentUrlHashes = "", contentVerticalHashes = "", displayCutout = "", inspectorInfo = "",
            linkedAdUnit = "", inspectorUiStorage = "{}", tcString;
    public int versionCode = -1, requestInSessionCount = -1, appMeasurementNpa = -1, sdAppMeasureNpa = -1,
            hasConsentForCookies = -1;
    public long appLastBackgroundTimeMs, firstAdReqTimeMs = -1, sdAppMeasureNpaTs = -1;
    public zzbzx appSettings = new zzbzx("", 0L);
    public Set<String> neverPoolSlots = Collections.emptySet();
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void onSettingsLoaded() {
    }
}
