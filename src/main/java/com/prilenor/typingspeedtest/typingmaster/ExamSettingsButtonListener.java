/*
 * Handles the two buttons of the exam settings screen by mode. Mode 0 closes it. Any other mode
 * gathers the language, time limit, word limit and the display checkboxes, then opens
 * ParaSelectionActivity with them as extras. All values are read at the moment of the click.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;

public final class ExamSettingsButtonListener implements View.OnClickListener {

    public final int mode;
    public final ExamSettingsActivity activity;

    public ExamSettingsButtonListener(ExamSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                activity.finish();
                return;
            }
            default: {
                ExamSettingsActivity settingsActivity = activity;
                Intent openIntent = new Intent(settingsActivity, ParaSelectionActivity.class);
                openIntent.putExtra("language", settingsActivity.language);
                openIntent.putExtra("time_duration", settingsActivity.timeLimit);
                String wordLimitText = settingsActivity.binding.wordLimitInput.getText().toString();
                // An empty field is sent as 0, so "" gives word_limit 0. Any other text that is
                // not a valid int, such as "1a", makes Integer.parseInt throw
                // NumberFormatException.
                int wordLimit = Integer.parseInt(wordLimitText.isEmpty() ? "0" : wordLimitText);
                openIntent.putExtra("word_limit", wordLimit);
                // The limit value is sent whether or not the checkbox is ticked; the checkbox
                // state travels separately as word_limit_enabled.
                openIntent.putExtra("word_limit_enabled", settingsActivity.binding.wordLimitCheckBox.isChecked());
                openIntent.putExtra("highlight_word", settingsActivity.binding.highlightWordCheckBox.isChecked());
                openIntent.putExtra("highlight_error", settingsActivity.binding.highlightErrorCheckBox.isChecked());
                openIntent.putExtra("color_green", settingsActivity.binding.colorGreenCheckBox.isChecked());
                openIntent.putExtra("color_red", settingsActivity.binding.colorRedCheckBox.isChecked());
                openIntent.putExtra("use_backspace", settingsActivity.binding.useBackspaceCheckBox.isChecked());
                openIntent.putExtra("auto_scroll", settingsActivity.binding.autoScrollCheckBox.isChecked());
                // The settings screen is not finished here, so it stays beneath the next screen.
                settingsActivity.startActivity(openIntent);
                return;
            }
        }
    }
}
