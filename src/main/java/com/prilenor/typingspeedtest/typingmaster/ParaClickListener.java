/*
 * Moves a paragraph list's single selection to the clicked row. It refreshes the old and new
 * positions in the adapter, records the new position, and reports the row's para key to the
 * adapter's selection listener.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

public final class ParaClickListener implements View.OnClickListener {
    public final ParagraphAdapter adapter;
    public final int position;
    public final ParaListModel paraModel;

    public ParaClickListener(ParagraphAdapter adapter, int position, ParaListModel paraModel) {
        this.adapter = adapter;
        this.position = position;
        this.paraModel = paraModel;
    }

    @Override
    public final void onClick(View view) {

        // Refresh the previously selected row and the newly selected one
        ParagraphAdapter adapter = this.adapter;
        // The old position is read before it is overwritten; clicking the already selected row
        // notifies the same row twice.
        int prevSelected = adapter.selectedPosition;
        adapter.notifyItemChanged(prevSelected);
        adapter.notifyItemChanged(adapter.selectedPosition = this.position);
        adapter.selectionListener.onValueSelected(this.paraModel.getParaKey());
    }
}
