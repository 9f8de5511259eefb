package com.prilenor.typingspeedtest.typingmaster;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row per paragraph: title, words, keystrokes and the user's attempts, with a radio button on
 * the selected row. Attempts come from keys/values (paragraph key and count, same order); null
 * lists mean no attempts yet. A tap selects the row and reports its key to selectionListener.
 */
public final class ParagraphAdapter extends RecyclerView.Adapter<ParaViewHolder> {
    public final ArrayList paragraphs;
    public final boolean wordLimitEnabled;
    public final int wordLimit;
    public final ArrayList<String> keys;
    public final ArrayList<Integer> values;
    public int selectedPosition = 0;
    public StringCallback selectionListener;

    public ParagraphAdapter(ParaSelectionActivity activity, ArrayList paragraphs, boolean wordLimitEnabled,
                            int wordLimit, ArrayList<String> keys, ArrayList<Integer> values) {
        this.paragraphs = paragraphs;
        this.wordLimitEnabled = wordLimitEnabled;
        this.wordLimit = wordLimit;
        this.keys = keys;
        this.values = values;
        // The row of the key the activity will open is the selected one; the first row otherwise.
        for (int i = 0; i < paragraphs.size(); i++) {
            if (((ParaListModel) paragraphs.get(i)).getParaKey().equals(activity.selectedParaKey)) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return paragraphs.size();
    }

    @NonNull
    @Override
    public ParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.paragraph_item, parent, false);
        ParaViewHolder holder = new ParaViewHolder(view);
        holder.rootLayout = view.findViewById(R.id.para_item_layout);
        holder.titleView = view.findViewById(R.id.para_title);
        holder.subtitleView = view.findViewById(R.id.para_details);
        holder.valueView = view.findViewById(R.id.para_attempts);
        holder.radioButton = view.findViewById(R.id.para_radio);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ParaViewHolder holder, int position) {
        ParaListModel model = (ParaListModel) paragraphs.get(position);
        holder.titleView.setText(model.getParaTitle());
        // With the word limit on, the test types only the first wordLimit words.
        int words = wordLimitEnabled ? wordLimit : model.getWordCount();
        holder.subtitleView.setText("Words: " + words + " | Keystrokes: " + model.getKeystrokeCount());
        int attempts = 0;
        if (keys != null && keys.contains(model.getParaKey())) {
            attempts = values.get(keys.indexOf(model.getParaKey()));
        }
        holder.valueView.setText("Attempts: " + attempts);
        holder.radioButton.setChecked(position == selectedPosition);
        ParaClickListener clickListener = new ParaClickListener(this, position, model);
        holder.rootLayout.setOnClickListener(clickListener);
        holder.radioButton.setOnClickListener(clickListener);
    }
}
