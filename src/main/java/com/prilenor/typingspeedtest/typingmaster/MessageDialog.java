/*
 * Shows a two-button message dialog. showDialog loads R.layout.message_dialog, fills in the
 * heading, message and button labels, wires both buttons and shows the dialog, but only while the
 * owning activity is neither finishing nor destroyed. The cancel button always dismisses. The ok
 * button runs the caller's listener, or dismisses when no listener is given. An empty heading or
 * dismiss label hides that view.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class MessageDialog extends Dialog {

    public final AppCompatActivity activity;

    public MessageDialog(AppCompatActivity activity) {

        super(activity);
        this.activity = activity;

    }

    public final void showDialog(String heading, String message, String dismissButtonLabel, String actionButtonLabel, View.OnClickListener clickListener) {


        // Showing a dialog for a finishing or destroyed activity can fail with a window error, so
        // in that case the call quietly does nothing.
        if (activity != null && !activity.isFinishing()) {
            if (!activity.isDestroyed()) {

                setCancelable(true);
                // Back can close the dialog, but a touch outside it cannot.
                setCanceledOnTouchOutside(false);
                // The layout is set again on every call, so calling showDialog again replaces the
                // earlier contents and listeners.
                setContentView(R.layout.message_dialog);
                this.getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));

                ((TextView) findViewById(R.id.diag_heading_view)).setText(heading);
                ((TextView) findViewById(R.id.diag_message_view)).setText(message);
                ((TextView) findViewById(R.id.cancel_but)).setText(dismissButtonLabel);
                ((TextView) findViewById(R.id.ok_but)).setText(actionButtonLabel);

                findViewById(R.id.cancel_but).setOnClickListener(new DismissClickListener(this, 0));

                // A caller's listener replaces the dismissing one, so the dialog closes only if
                // that listener dismisses it.
                if (clickListener != null) {
                    findViewById(R.id.ok_but).setOnClickListener(clickListener);
                } else {
                    findViewById(R.id.ok_but).setOnClickListener(new DismissClickListener(this, 1));
                }

                // heading and dismissButtonLabel must be non-null because isEmpty is called on
                // them; message and actionButtonLabel are not checked.
                if (heading.isEmpty()) {
                    findViewById(R.id.diag_heading_view).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.diag_heading_view).setVisibility(View.VISIBLE);
                }

                if (dismissButtonLabel.isEmpty()) {
                    findViewById(R.id.cancel_but).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.cancel_but).setVisibility(View.VISIBLE);
                }

                show();


            }
        }


    }
}
