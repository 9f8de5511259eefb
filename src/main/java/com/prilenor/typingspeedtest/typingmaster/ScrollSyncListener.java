/*
 * Keeps the two scroll views of TestAnalysisActivity in step while its sync switch is on. Mode 0
 * makes the second view follow the first, and any other mode makes the first follow the second.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

public final class ScrollSyncListener implements View.OnScrollChangeListener {
    public final int mode;
    public final TestAnalysisActivity analysisActivity;

    public ScrollSyncListener(TestAnalysisActivity activity, int mode) {
        this.mode = mode;
        this.analysisActivity = activity;
    }

    @Override
    public final void onScrollChange(View view, int dx, int dy, int preX, int preY) {
        switch (mode) {
            case 0:
                if (analysisActivity.binding.syncScrollSwitch.isChecked()) {
                    // The parameter named dy is the new absolute vertical scroll position, so the
                    // other view moves to the same offset.
                    analysisActivity.binding.secondScrollView.smoothScrollTo(0, dy);
                }
                break;
            default:
                if (analysisActivity.binding.syncScrollSwitch.isChecked()) {
                    analysisActivity.binding.firstScrollView.smoothScrollTo(0, dy);
                }
                break;
        }
    }
}
