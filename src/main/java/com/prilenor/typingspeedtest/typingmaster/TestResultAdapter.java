package com.prilenor.typingspeedtest.typingmaster;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists saved test results, one row per UserTestListModel.
 */
public final class TestResultAdapter extends RecyclerView.Adapter {

    public final AppCompatActivity activity;
    public final ArrayList models; //List of Test Models
    /**
     * Fixed at construction rather than read from models. It must not exceed models.size(), or
     * binding a row throws IndexOutOfBoundsException.
     */
    public final int itemCount;
    public final boolean reverseOrder; // when true the last item, otherwise the first, hides its top line

    public TestResultAdapter(AppCompatActivity activity, ArrayList models, int itemCount, boolean reverseOrder) {

        this.activity = activity;
        this.models = models;
        this.itemCount = itemCount;
        this.reverseOrder = reverseOrder;

    }

    @Override
    public final int getItemCount() {
        return itemCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestResultViewHolder holder = (TestResultViewHolder) viewHolder;
        UserTestListModel model = (UserTestListModel) models.get(position);
        // Hindi text gets the arimo_regular font at 15sp, other text the layout's default font at
        // 14sp, since a recycled row may have shown either; unit 2 is TypedValue.COMPLEX_UNIT_SP.
        if (model.getTestLanguage() != null && model.getTestLanguage().equals("Hindi")) {
            holder.originalTextView.setTypeface(activity.getResources().getFont(R.font.arimo_regular));
            holder.originalTextView.setTextSize(2, 15.0f);
        } else {
            holder.originalTextView.setTypeface(Typeface.DEFAULT);
            holder.originalTextView.setTextSize(2, 14.0f);
        }
        holder.netSpeedView.setText(model.getNetSpeed() + " WPM");
        holder.accuracyView.setText("Accuracy : " + model.getAccuracy() + " % ");
        holder.durationView.setText("Duration : " + model.getDuration() + " min");
        holder.originalTextView.setText(model.getOriginalText());
        holder.dateView.setText(model.getTestDate());
        holder.timeView.setText(model.getTestTime());
        // Only one tag is shown: exam mode wins over advanced, which wins over customized. A
        // recycled row may have hidden the tag, so it is shown again first.
        holder.itemView.findViewById(R.id.test_tag_view).setVisibility(View.VISIBLE);
        if (model.isInExamMode()) {
            ((TextView) holder.itemView.findViewById(R.id.test_tag_view)).setText("Exam Mode");
        } else if (model.isAdvanced()) {
            ((TextView) holder.itemView.findViewById(R.id.test_tag_view)).setText("Advanced");
        } else {
            if (model.isCustomTest()) {
                ((TextView) holder.itemView.findViewById(R.id.test_tag_view)).setText("Customized");
            } else {
                holder.itemView.findViewById(R.id.test_tag_view).setVisibility(View.GONE);
            }
        }
        holder.itemView.setOnClickListener(new ActionClickListener(2, this, model));
        // The row drawn at the edge of the list hides its top line, and every other row shows it.
        // Example: with itemCount 5 and reverseOrder set, that is position 4; otherwise it is
        // position 0.
        holder.itemView.findViewById(R.id.top_line).setVisibility(View.VISIBLE);
        if (!reverseOrder) {
            if (position == 0) {
                holder.itemView.findViewById(R.id.top_line).setVisibility(View.GONE);
                return;
            }
        } else {
            if (position == itemCount - 1) {
                holder.itemView.findViewById(R.id.top_line).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, and false leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_result_sample, parent, false);
        TestResultViewHolder holder = new TestResultViewHolder(view);
        holder.netSpeedView = view.findViewById(R.id.test_net_speed_view);
        holder.accuracyView = view.findViewById(R.id.test_accuracy_view);
        holder.durationView = view.findViewById(R.id.test_duration_view);
        holder.originalTextView = view.findViewById(R.id.test_para_view);
        holder.dateView = view.findViewById(R.id.test_date_view);
        holder.timeView = view.findViewById(R.id.test_time_view);
        return holder;
    }
}
