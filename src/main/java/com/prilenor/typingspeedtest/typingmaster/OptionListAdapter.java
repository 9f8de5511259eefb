package com.prilenor.typingspeedtest.typingmaster;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows one row per option string and reports taps to positionListener by index.
 */
public final class OptionListAdapter extends q0.z_2 {

    public final String[] options;
    public PositionSelectListener positionListener;
    public final f.i_2 screen;

    public OptionListAdapter(f.i_2 screen, String[] options) {
        this.screen = screen;
        this.options = options;
    }

    @Override
    public final int a() {
        return options.length;
    }

    @Override
    public final void c(q0.W_2 holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.label.setText(options[position]);
        viewHolder.a.setOnClickListener(new AdapterItemClickListener(this, position));

        // 10 dp converted for screen density. For example, at density 3 it is 30 px.
        int paddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, screen.getResources().getDisplayMetrics());
        // Only the first row gets top padding and the last row bottom padding. With a single
        // option the second call replaces the first, leaving only bottom padding.
        if (position == 0) {
            viewHolder.label.setPadding(0, paddingInPixel, 0, 0);
        }
        if (position == options.length - 1) {
            viewHolder.label.setPadding(0, 0, 0, paddingInPixel);
        }
    }

    @Override
    public final q0.W_2 d(ViewGroup parent) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2131492929, parent, false);
        OptionViewHolder viewHolder = new OptionViewHolder(view);
        // label must be set here, because c uses it without a check.
        viewHolder.label = (TextView) view.findViewById(R.id.test_title);
        return viewHolder;
    }
}
