/*
 * Click handler for one option row: it passes the row's fixed position to the adapter's current
 * PositionSelectListener, which is read at click time.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final int position;

    public AdapterItemClickListener(OptionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.positionListener.onItemSelected(position);
    }
}
