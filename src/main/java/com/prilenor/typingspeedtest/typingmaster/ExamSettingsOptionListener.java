/*
 * Opens the exam settings option dialog with this listener's option list. The mode picks which of
 * two callback objects, each holding this listener, receives the choice.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

import callbacks.DispatchCallback;
import selection.DispatchSelectionCallback;

public final class ExamSettingsOptionListener implements View.OnClickListener {

    public final int mode;
    public final ExamSettingsActivity activity;
    public final String[] options;

    public ExamSettingsOptionListener(ExamSettingsActivity activity, String[] options, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call the same static dialog helper with the same options; only the
        // callback class and its numeric argument change.
        switch (mode) {
            case 0: {
                DispatchCallback listener = new DispatchCallback(this, 11);
                ExamSettingsActivity.showOptionDialog(activity, options, listener);
                return;
            }
            default: {
                DispatchSelectionCallback listener = new DispatchSelectionCallback(this, 15);
                ExamSettingsActivity.showOptionDialog(activity, options, listener);
                return;
            }
        }
    }
}
