/*
 * One click listener class serves three buttons of ParaSelectionActivity, chosen by mode. Mode 0
 * finishes the activity and mode 1 starts the test with the current selection. Any other mode
 * picks a random paragraph key from the loaded list before starting the test, or shows a toast
 * when the list is empty.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

public final class ParaSelectionClickListener implements View.OnClickListener {
    public final ParaSelectionActivity activity;
    public final int mode;

    public ParaSelectionClickListener(ParaSelectionActivity activity, int button) {
        mode = button;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                ParaSelectionActivity.startTest(activity);
                return;
            default:
                ParaSelectionActivity selectionActivity = activity;
                // The empty check is needed because Random.nextInt(0) throws
                // IllegalArgumentException.
                if (!selectionActivity.paragraphs.isEmpty()) {
                    Random random = new Random();
                    // nextInt(size) returns a value from 0 to size - 1; with 5 paragraphs the
                    // index is 0 to 4.
                    int randomIndex = random.nextInt(selectionActivity.paragraphs.size());

                    // The chosen key is stored on the activity before startTest is called with it.
                    selectionActivity.selectedParaKey = ((ParaListModel) selectionActivity.paragraphs.get(randomIndex)).getParaKey();

                    ParaSelectionActivity.startTest(selectionActivity);
                } else {
                    Toast.makeText(selectionActivity, "Paragraphs not available", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
