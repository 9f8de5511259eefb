/*
 * Opens the custom test settings option dialog with this listener's option list. The mode picks
 * which of two callback objects, each built around this listener, receives the choice.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

import app.drataren.DispatchAdapter;
import app.shared.DispatchHandler;

public final class CustomTestOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final CustomTestSettingsActivity activity;
    public final String[] options;

    public CustomTestOptionClickListener(CustomTestSettingsActivity activity, String[] options, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        // The branches differ only in the callback class and the number it is built with; the
        // dialog call and the option list are the same in both.
        switch (mode) {
            case 0: {
                DispatchAdapter listener = new DispatchAdapter(this, 16);
                CustomTestSettingsActivity.showOptionDialog(activity, options, listener);
                return;
            }
            default: {
                DispatchHandler listener = new DispatchHandler(this, 12);
                CustomTestSettingsActivity.showOptionDialog(activity, options, listener);
                return;
            }
        }
    }
}
