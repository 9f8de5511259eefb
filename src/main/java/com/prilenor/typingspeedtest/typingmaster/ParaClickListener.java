package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

public final class ParaClickListener implements View.OnClickListener {
    public final ParagraphAdapter holder;
    public final int position;
    public final ParaListModel paraModel;

    public ParaClickListener(ParagraphAdapter paraListAdapter, int i, ParaListModel paraListModel) {
        this.holder = paraListAdapter;
        this.position = i;
        this.paraModel = paraListModel;
    }

    @Override
    public final void onClick(View view) {

        // Refresh the previously selected row and the newly selected one
        ParagraphAdapter adapter = this.holder;
        int prevSelected = adapter.selectedPosition;
        adapter.notifyItemChanged(prevSelected);
        adapter.notifyItemChanged(adapter.selectedPosition = this.position);
        adapter.selectionListener.onValueSelected(this.paraModel.getParaKey());
    }
}
