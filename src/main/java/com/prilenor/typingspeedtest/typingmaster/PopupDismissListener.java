/*
 * Removes a given child view from its container when a popup closes. MainClickListener uses it so
 * the dim overlay added for its menu leaves with the menu.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final ViewGroup container;
    public final View child;

    public PopupDismissListener(ViewGroup container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public final void onDismiss() {
        this.container.removeView(this.child);
    }
}
