package com.prilenor.typingspeedtest.typingmaster;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listeners that need no target, behind an int tag. Tag 1: the analysis screen's original
 * text; like the typed text's listener (ScreenTouchListener mode 1) it finds the touched character
 * offset and leaves the event to the view.
 */
public final class OffsetTouchListener implements View.OnTouchListener {
    public final int tag;

    public OffsetTouchListener(int tag) {
        this.tag = tag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.tag) {
            default:
                ((TextView) view).getOffsetForPosition(event.getX(), event.getY());
                return false;
        }
    }
}
