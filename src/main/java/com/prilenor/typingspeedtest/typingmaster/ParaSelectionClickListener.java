package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.Toast;

import java.util.Random;

/**
 * One listener class serves three buttons, chosen by mode: 0 closes the screen, 1 starts the test
 * with the current selection, and any other value picks a random paragraph.
 */
public final class ParaSelectionClickListener implements View.OnClickListener {
    public final ParaSelectionActivity activity;
    public final int mode;

    public ParaSelectionClickListener(ParaSelectionActivity activity, int i) {
        mode = i;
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
                ParaSelectionActivity settings = activity;
                // nextInt needs a positive bound, so an empty list must never reach it. The user
                // gets a toast instead.
                if (!settings.paragraphs.isEmpty()) {
                    Random random = new Random();
                    int randomWord = random.nextInt(settings.paragraphs.size());

                    settings.selectedParaKey = ((ParaListModel) settings.paragraphs.get(randomWord)).getParaKey();

                    ParaSelectionActivity.startTest(settings);
                } else {
                    Toast.makeText(settings, "Paragraphs not available", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
