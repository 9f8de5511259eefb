// Stand-in for the AdMob Facebook mediation adapter's native ad mapper.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package adapters;

import mediation.VideoAdCallback;

public class MediaAdRenderer {
    public VideoAdCallback adCallback;
}
