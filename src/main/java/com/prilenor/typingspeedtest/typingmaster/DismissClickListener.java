/*
 * Closes the MessageDialog it was built with on any click. Both variant values lead to the same
 * dismiss() call, so variant only records which button the listener was made for.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int variant;
    public final MessageDialog dialog;

    public DismissClickListener(MessageDialog dialog, int variant) {

        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {

            case 0:
                dialog.dismiss();
                return;

            default:
                dialog.dismiss();
                return;

        }


    }
}
