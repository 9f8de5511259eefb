/*
 * Holds the views of one paragraph-list row; the constructor sets none of the fields, so they stay
 * null until assigned.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ParaViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public RadioButton radioButton;
    public ConstraintLayout rootLayout;

    public ParaViewHolder(View view) {
        super(view);
    }
}
