/*
 * One checked-change listener serves two screens, with the integer action chosen at construction.
 * Codes 0 to 3 add or remove a keyboard row in LearnTypingActivity's lessons list. Any other code
 * shows or hides the word-limit input on ExamSettingsActivity and enables the start button only
 * for an accepted limit. The host is cast to the activity that the code implies, so a code paired
 * with the wrong activity throws ClassCastException.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final AppCompatActivity host;

    public SettingsCheckListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.action) {
            case 0: {
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.host;
                // updateStartButton runs before this toggle's add or remove.
                learnTypingActivity.updateStartButton();
                if (isChecked) {
                    // Checking adds the row name and unchecking removes one occurrence of it;
                    // cases 1 to 3 do the same with their own row names.
                    learnTypingActivity.lessons.add("Top Row");
                    return;
                } else {
                    learnTypingActivity.lessons.remove("Top Row");
                    return;
                }
            }
            case 1: {
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.host;
                learnTypingActivity.updateStartButton();
                if (isChecked) {
                    learnTypingActivity.lessons.add("Home Row");
                    return;
                } else {
                    learnTypingActivity.lessons.remove("Home Row");
                    return;
                }
            }
            case 2: {
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.host;
                learnTypingActivity.updateStartButton();
                if (isChecked) {
                    learnTypingActivity.lessons.add("Bottom Row");
                    return;
                } else {
                    learnTypingActivity.lessons.remove("Bottom Row");
                    return;
                }
            }
            case 3: {
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.host;
                learnTypingActivity.updateStartButton();
                if (isChecked) {
                    learnTypingActivity.lessons.add("Number Row");
                    return;
                } else {
                    learnTypingActivity.lessons.remove("Number Row");
                    return;
                }
            }
            default:
                ExamSettingsActivity examSettingsActivity = (ExamSettingsActivity) this.host;
                if (isChecked) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    examSettingsActivity.binding.wordLimitLabel.setVisibility(0);
                    examSettingsActivity.binding.wordLimitInput.setVisibility(0);
                    if (examSettingsActivity.binding.wordLimitInput.getText().toString().isEmpty()) {
                        // An empty field gets the default 400, which is inside the accepted range,
                        // so the start button stays enabled.
                        examSettingsActivity.binding.wordLimitInput.setText("400");
                    }
                    if (!TextUtils.isEmpty(examSettingsActivity.binding.wordLimitInput.getText())) {
                        // Only values from 150 to 1800 are accepted
                        if (Integer.parseInt(examSettingsActivity.binding.wordLimitInput.getText().toString()) >= 150 && Integer.parseInt(examSettingsActivity.binding.wordLimitInput.getText().toString()) <= 1800) {
                            examSettingsActivity.binding.wordLimitError.setVisibility(8);
                            examSettingsActivity.binding.startButton.setEnabled(true);
                            examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(R.color.blue));
                            return;
                        }
                        examSettingsActivity.binding.wordLimitError.setVisibility(0);
                        examSettingsActivity.binding.startButton.setEnabled(false);
                        examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(R.color.grey));
                        return;
                    }
                    return;
                }
                // Unchecking hides the label, input and error, and enables the start button
                // whatever the field holds.
                examSettingsActivity.binding.wordLimitInput.setVisibility(8);
                examSettingsActivity.binding.wordLimitLabel.setVisibility(8);
                examSettingsActivity.binding.wordLimitError.setVisibility(8);
                examSettingsActivity.binding.startButton.setEnabled(true);
                examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(R.color.blue));
                return;
        }
    }
}
