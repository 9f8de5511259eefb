package com.prilenor.typingspeedtest.typingmaster;

import android.content.DialogInterface;
import android.view.View;

/**
 * Both modes finish the owning activity. The mode records only which dialog created the listener:
 * 0 for a fetch error, 1 for no connection. It serves as the dialog's OK click listener and as its
 * dismiss listener.
 */
public final class FetchErrorDialogListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final int mode;
    public final ParaFetchCallback owner;

    public FetchErrorDialogListener(ParaFetchCallback callback, int dialogKind) {
        mode = dialogKind;
        owner = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                owner.activity.finish();
                return;
            default:
                owner.activity.finish();
                return;
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        owner.activity.finish();
    }
}
