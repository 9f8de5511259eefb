/*
 * Dismisses a rating dialog and, if the given checkbox is ticked, stores never_rate_selected as
 * true through the activity's editor: ParaTestActivity's ratingEditor for type 0, TestActivity's
 * testCountEditor otherwise.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

public final class NeverRateDialogListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;
    public final CheckBox checkBox;
    public final Dialog dialog;

    /**
     * The constructor takes type last, unlike the field order.
     */
    public NeverRateDialogListener(AppCompatActivity activity, CheckBox checkBox, Dialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // An unticked box leaves the stored preference untouched; the dialog closes either
                // way.
                if (this.checkBox.isChecked()) {
                    ((ParaTestActivity) this.activity).ratingEditor.putBoolean("never_rate_selected", true).apply();
                }
                this.dialog.dismiss();
                return;
            default:
                if (this.checkBox.isChecked()) {
                    ((TestActivity) this.activity).testCountEditor.putBoolean("never_rate_selected", true).apply();
                }
                this.dialog.dismiss();
                return;
        }
    }
}
