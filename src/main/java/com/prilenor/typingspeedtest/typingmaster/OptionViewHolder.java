/*
 * Row holder for the option list. Its constructor leaves label null, so the code that creates it
 * must set label.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OptionViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
