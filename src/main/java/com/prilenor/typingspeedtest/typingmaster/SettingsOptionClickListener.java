/*
 * Opens the activity's choice dialog with the given options when its view is clicked, passing a
 * selection listener that depends on kind. Each selection listener is built with a reference to
 * this object, whose public activity and options fields stay fixed after construction.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

import callbacks.DispatchCallback;
import app.shared.DispatchHandler;

public final class SettingsOptionClickListener implements View.OnClickListener{

    public final int kind;
    public final TestSettingsActivity activity;
    /**
     * The array passed in is kept by reference and handed unchanged to the dialog's list.
     */
    public final String[] options;

    public SettingsOptionClickListener(TestSettingsActivity activity, String[] optionList, int clickType) {
        kind = clickType;
        this.activity = activity;
        options = optionList;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 gets DispatchHandler. Every other value, including 1 for the time list, gets
        // DispatchCallback.
        switch (kind) {
            case 0:
                TestSettingsActivity.showChoiceDialog(activity, options, new DispatchHandler(this, 16));
                return;

            default:
                TestSettingsActivity.showChoiceDialog(activity, options, new DispatchCallback(this, 15));
                return;
        }
    }
}
