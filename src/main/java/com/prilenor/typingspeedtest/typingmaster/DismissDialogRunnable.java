/*
 * Runnable that dismisses the loadingDialog of the given ParaSelectionActivity.
 */
package com.prilenor.typingspeedtest.typingmaster;

public final class DismissDialogRunnable implements Runnable {
    public final int mode;
    public final ParaSelectionActivity activity;

    public DismissDialogRunnable(ParaSelectionActivity activity, int variant) {
        mode = variant;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // mode does not change the outcome: case 0 and the default branch both call dismiss on
        // loadingDialog.
        switch (mode) {
            case 0:
                activity.loadingDialog.dismiss();
                return;
            default:
                activity.loadingDialog.dismiss();
        }
    }
}
