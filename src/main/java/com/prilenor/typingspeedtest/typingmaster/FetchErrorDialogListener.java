package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

/**
 * Both modes finish the owning activity. The mode records only which dialog created the listener:
 * 0 for a fetch error, 1 for no connection.
 */
public final class FetchErrorDialogListener implements View.OnClickListener {
    public final int mode;
    public final ParaFetchCallback owner;

    public FetchErrorDialogListener(ParaFetchCallback callback, int i) {
        mode = i;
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
}
