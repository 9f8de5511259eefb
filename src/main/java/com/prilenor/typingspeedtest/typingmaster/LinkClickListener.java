package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.drataren.DispatchAdapter;
import app.shared.DispatchHandler;

/**
 * Click listeners of the app's link and dialog buttons, behind a kind. Kind 1: the home banner's
 * button (target: the banner's DispatchHandler, whose target is MainActivity) opens the banner
 * link. Kind 2: the "Update" button of the update dialog (target: MainActivity) opens the store
 * page. Kind 3: the OK button of ParaTestActivity's error dialog (target: the DispatchAdapter
 * holding that activity) closes the dialog and the screen.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LinkClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                MainActivity mainActivity = (MainActivity) ((DispatchHandler) target).target;
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.pendingText)));
                return;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.messageDialog.dismiss();
                mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
                return;
            }
            default: {
                ParaTestActivity paraTestActivity = (ParaTestActivity) ((DispatchAdapter) target).target;
                paraTestActivity.messageDialog.dismiss();
                paraTestActivity.finish();
                return;
            }
        }
    }
}
