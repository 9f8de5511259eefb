/*
 * Handles the clicks on TestSettingsActivity, using an action code fixed at construction. Code 0
 * closes the screen. Codes 1 and 2 switch the segmented control between basic and advanced mode
 * and record the choice in isShowingDialog. Any other code starts TestActivity with the chosen
 * language, time and highlight options.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final TestSettingsActivity settingsActivity;

    public SettingsClickListener(TestSettingsActivity settingsActivity, int action) {
        this.action = action;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                settingsActivity.finish();
                break;

            case 1:
                // Basic selected: the left segment gets the selected drawable and white text, and
                // the right segment reverts to the unselected look.
                settingsActivity.binding.basicModeButton.setBackground(settingsActivity.getDrawable(R.drawable.segmented_left_selected));
                settingsActivity.binding.advancedModeButton.setBackground(settingsActivity.getDrawable(R.drawable.segmented_right_unselected));

                settingsActivity.binding.basicModeText.setTextColor(settingsActivity.getColor(R.color.white));
                settingsActivity.binding.advancedModeText.setTextColor(settingsActivity.getColor(R.color.GhostWhite));

                // This flag holds the mode choice and is later sent as "is_advanced"; false means
                // basic.
                settingsActivity.isShowingDialog = false;
                break;

            case 2:
                settingsActivity.binding.advancedModeButton.setBackground(settingsActivity.getDrawable(R.drawable.segmented_right_selected));
                settingsActivity.binding.basicModeButton.setBackground(settingsActivity.getDrawable(R.drawable.segmented_left_unselected));

                settingsActivity.binding.advancedModeText.setTextColor(settingsActivity.getColor(R.color.white));
                settingsActivity.binding.basicModeText.setTextColor(settingsActivity.getColor(R.color.GhostWhite));

                settingsActivity.isShowingDialog = true;
                break;

            // Every action code other than 0, 1 and 2 reaches this branch.
            default:
                Intent i = new Intent(settingsActivity, TestActivity.class);
                i.putExtra("is_custom_test", false);
                i.putExtra("is_customized", true);
                i.putExtra("test_language", settingsActivity.selectedLanguage);
                // The time limit is held in minutes and sent in seconds, so 3 becomes 180.
                i.putExtra("time_duration_in_second", (settingsActivity.selectedTimeLimit*60));
                // is_advanced carries the segmented-control choice recorded by codes 1 and 2.
                i.putExtra("is_advanced", settingsActivity.isShowingDialog);
                i.putExtra("highlight_word", settingsActivity.binding.highlightWordCheck.isChecked());
                i.putExtra("highlight_error", settingsActivity.binding.highlightErrorCheck.isChecked());
                i.putExtra("color_green", settingsActivity.binding.colorGreenCheck.isChecked());
                i.putExtra("color_red", settingsActivity.binding.colorRedCheck.isChecked());
                settingsActivity.startActivity(i);
                break;
        }
    }
}
