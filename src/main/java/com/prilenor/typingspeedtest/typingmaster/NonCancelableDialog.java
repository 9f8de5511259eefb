/*
 * Builds a dialog from R.layout.non_cancellable_dialog that neither back nor an outside touch can
 * close, with a transparent window background; whoever shows it must also dismiss it in code.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;

public final class NonCancelableDialog extends Dialog {

    public NonCancelableDialog(AppCompatActivity context) {

        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.non_cancellable_dialog);
        this.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));

    }
}
