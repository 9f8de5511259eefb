/*
 * Holds the six text views of one result row. TestResultAdapter.onCreateViewHolder fills these
 * fields right after construction, so they are null until then, and binding depends on them being
 * set.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TestResultViewHolder extends RecyclerView.ViewHolder {

    public TextView netSpeedView;
    public TextView accuracyView;
    public TextView durationView;
    public TextView originalTextView;
    public TextView dateView;
    public TextView timeView;
    public TestResultViewHolder(View view) {
        super(view);
    }
}
