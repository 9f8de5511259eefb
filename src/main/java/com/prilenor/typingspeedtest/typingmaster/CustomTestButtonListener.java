/*
 * Handles the two buttons of the custom test settings screen, chosen by mode. Mode 0 closes the
 * screen. Any other mode reads the screen's language, time limit, checkboxes and custom text, then
 * opens TestActivity with them as extras. Values are read when the click happens, so the latest
 * edits on the screen are sent.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;

public final class CustomTestButtonListener implements View.OnClickListener {

    public final int mode;
    public final CustomTestSettingsActivity activity;

    public CustomTestButtonListener(CustomTestSettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0 only finishes the activity; no result is set for the caller.
            case 0: {
                activity.finish();
                return;
            }
            default: {
                CustomTestSettingsActivity settingsActivity = activity;
                // An empty field, or one made only of spaces, starts nothing: the text is trimmed
                // here as it is before it is sent.
                if (!settingsActivity.binding.customText.getText().toString().trim().isEmpty()) {
                    Intent openIntent = new Intent(settingsActivity, TestActivity.class);
                    // Extras are keyed by plain strings, so TestActivity has to read these exact
                    // key names to get the values.
                    openIntent.putExtra("is_custom_test", true);
                    openIntent.putExtra("test_language", settingsActivity.language);
                    openIntent.putExtra("time_duration_in_second", settingsActivity.timeLimit);
                    openIntent.putExtra("highlight_word", settingsActivity.binding.highlightWordCheckBox.isChecked());
                    openIntent.putExtra("highlight_error", settingsActivity.binding.highlightErrorCheckBox.isChecked());
                    openIntent.putExtra("color_green", settingsActivity.binding.colorGreenCheckBox.isChecked());
                    openIntent.putExtra("color_red", settingsActivity.binding.colorRedCheckBox.isChecked());
                    // The text is trimmed before it is sent.
                    openIntent.putExtra("custom_text", settingsActivity.binding.customText.getText().toString().trim());
                    openIntent.putExtra("randomize", settingsActivity.binding.randomizeCheckBox.isChecked());
                    // The settings screen is not finished here, so it stays on the back stack
                    // under the test.
                    settingsActivity.startActivity(openIntent);
                }
                return;
            }
        }
    }
}
