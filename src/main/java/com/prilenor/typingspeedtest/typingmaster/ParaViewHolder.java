package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ParaViewHolder extends recycler.ItemHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public RadioButton radioButton;
    public ConstraintLayout rootLayout;

    public ParaViewHolder(View view) {
        super(view);
    }
}
