/*
 * Handles clicks on the practice screen, with the integer action chosen at construction. Code 0
 * closes it and 1 reloads the practice settings from the launch intent and loads the text. Code 2
 * explains that practice mode has no speed result, and any other code starts the billing flow.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;

public final class LearningTestClickListener implements View.OnClickListener {
    public final int action;
    public final LearningTestActivity activity;

    public LearningTestClickListener(LearningTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LearningTestActivity learningTestActivity = this.activity;
        switch (this.action) {
            case 0:
                learningTestActivity.finish();
                return;
            case 1:
                // Reads the three extras written by LearnTypingClickListener; loadPracticeText
                // runs only after all three fields are set.
                Intent intent = learningTestActivity.getIntent();
                learningTestActivity.practiceType = intent.getStringExtra("practice_type");
                learningTestActivity.practiceDifficulty = intent.getStringExtra("practice_difficulty");
                learningTestActivity.practiceRows = intent.getStringArrayListExtra("practice_rows");
                learningTestActivity.loadPracticeText();
                return;
            case 2:
                // The dialog is shown only while the activity is neither finishing nor destroyed,
                // since showing a dialog on a dead window fails.
                if (!learningTestActivity.isFinishing() && !learningTestActivity.isDestroyed()) {
                    learningTestActivity.messageDialog.showDialog("Result not available", "Typing Speed (WPM) Result is not available in Practice Mode. To test your typing speed, try using Typing Test Mode.", "", "OK", null);
                    return;
                }
                return;
            default:
                learningTestActivity.billingManager.launchBillingFlow();
                return;
        }
    }
}
