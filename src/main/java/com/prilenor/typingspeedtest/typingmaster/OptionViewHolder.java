package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.TextView;

/**
 * Holder for one option row. label is filled in by the adapter after construction.
 */
public final class OptionViewHolder extends q0.W_2 {

    public TextView label;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
