/*
 * Touch handler whose mode fixes target's type: 0 is the custom test settings activity, 1 is the
 * test analysis activity, and anything else is an ad view touch holder. A mismatched target throws
 * ClassCastException on the first touch. Mode 1 and the default never consume the event.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzavn;

public final class ScreenTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ScreenTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                View userTextView = view;
                CustomTestSettingsActivity settingsActivity = (CustomTestSettingsActivity) target;
                boolean isFocused = settingsActivity.binding.customText.hasFocus();
                boolean handled = false;
                // While the custom text field has focus, the parent is asked not to intercept the
                // touch, so the touched view keeps the gesture instead of the enclosing container.
                if (isFocused) {
                    userTextView.getParent().requestDisallowInterceptTouchEvent(true);
                    int action = event.getAction() & 255;
                    // Masking with 255 drops the pointer index bits. Action 8 is
                    // MotionEvent.ACTION_SCROLL; for it the parent may intercept again, and the
                    // event is reported as consumed.
                    if (action == 8) {
                        userTextView.getParent().requestDisallowInterceptTouchEvent(false);
                        handled = true;
                    }
                }
                return handled;
            }
            case 1: {
                TestAnalysisActivity testAnalysis = (TestAnalysisActivity) target;
                testAnalysis.binding.typedTextView.getOffsetForPosition(event.getX(), event.getY());
                return false;
            }
            default: {
                adsbase.AdViewTouchHolder mAdTouchHolder = (adsbase.AdViewTouchHolder) target;
                zzavn view_mem = mAdTouchHolder.collector;

                // The event is passed on only when collector is set.
                if (view_mem != null) {
                    view_mem.zzd(event);
                }
                return false;
            }
        }
    }
}
