// Stand-in for Facebook Audience Network's com.facebook.ads.MediaView (not served).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
