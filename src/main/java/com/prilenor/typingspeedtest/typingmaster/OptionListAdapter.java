package com.prilenor.typingspeedtest.typingmaster;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows one row per option string and reports taps to positionListener by index.
 */
public final class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final String[] options;
    public PositionSelectListener positionListener;
    public final AppCompatActivity screen;

    public OptionListAdapter(AppCompatActivity screen, String[] options) {
        this.screen = screen;
        this.options = options;
    }

    @Override
    public final int getItemCount() {
        return options.length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder viewHolder = (OptionViewHolder) holder;
        viewHolder.label.setText(options[position]);
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, position));

        // 10 dp converted for screen density. For example, at density 3 it is 30 px.
        int paddingInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, screen.getResources().getDisplayMetrics());
        // Only the first row gets top padding and the last row bottom padding; a recycled row starts
        // from none. With a single option the second call replaces the first, leaving only bottom
        // padding.
        viewHolder.label.setPadding(0, 0, 0, 0);
        if (position == 0) {
            viewHolder.label.setPadding(0, paddingInPixel, 0, 0);
        }
        if (position == options.length - 1) {
            viewHolder.label.setPadding(0, 0, 0, paddingInPixel);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.option_row, parent, false);
        OptionViewHolder viewHolder = new OptionViewHolder(view);
        // label must be set here, because onBindViewHolder uses it without a check.
        viewHolder.label = (TextView) view.findViewById(R.id.test_title);
        return viewHolder;
    }
}
