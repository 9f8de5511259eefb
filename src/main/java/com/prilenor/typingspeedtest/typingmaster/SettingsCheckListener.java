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
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z4) {
        switch (this.action) {
            case 0:
                LearnTypingActivity learnTypingActivity = (LearnTypingActivity) this.host;
                learnTypingActivity.updateStartButton();
                if (z4) {
                    learnTypingActivity.lessons.add("Top Row");
                    return;
                } else {
                    learnTypingActivity.lessons.remove("Top Row");
                    return;
                }
            case 1:
                LearnTypingActivity learnTypingActivity2 = (LearnTypingActivity) this.host;
                learnTypingActivity2.updateStartButton();
                if (z4) {
                    learnTypingActivity2.lessons.add("Home Row");
                    return;
                } else {
                    learnTypingActivity2.lessons.remove("Home Row");
                    return;
                }
            case 2:
                LearnTypingActivity learnTypingActivity3 = (LearnTypingActivity) this.host;
                learnTypingActivity3.updateStartButton();
                if (z4) {
                    learnTypingActivity3.lessons.add("Bottom Row");
                    return;
                } else {
                    learnTypingActivity3.lessons.remove("Bottom Row");
                    return;
                }
            case 3:
                LearnTypingActivity learnTypingActivity4 = (LearnTypingActivity) this.host;
                learnTypingActivity4.updateStartButton();
                if (z4) {
                    learnTypingActivity4.lessons.add("Number Row");
                    return;
                } else {
                    learnTypingActivity4.lessons.remove("Number Row");
                    return;
                }
            default:
                ExamSettingsActivity examSettingsActivity = (ExamSettingsActivity) this.host;
                if (z4) {
                    examSettingsActivity.binding.limitValueLabel.setVisibility(0);
                    examSettingsActivity.binding.wordLimitInput.setVisibility(0);
                    if (examSettingsActivity.binding.wordLimitInput.getText().toString().isEmpty()) {
                        examSettingsActivity.binding.wordLimitInput.setText("400");
                    }
                    if (!TextUtils.isEmpty(examSettingsActivity.binding.wordLimitInput.getText())) {
                        // Only values from 150 to 1800 are accepted
                        if (Integer.parseInt(examSettingsActivity.binding.wordLimitInput.getText().toString()) >= 150 && Integer.parseInt(examSettingsActivity.binding.wordLimitInput.getText().toString()) <= 1800) {
                            examSettingsActivity.binding.wordLimitError.setVisibility(8);
                            examSettingsActivity.binding.startButton.setEnabled(true);
                            examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034165));
                            return;
                        }
                        examSettingsActivity.binding.wordLimitError.setVisibility(0);
                        examSettingsActivity.binding.startButton.setEnabled(false);
                        examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034222));
                        return;
                    }
                    return;
                }
                examSettingsActivity.binding.wordLimitInput.setVisibility(8);
                examSettingsActivity.binding.limitValueLabel.setVisibility(8);
                examSettingsActivity.binding.wordLimitError.setVisibility(8);
                examSettingsActivity.binding.startButton.setEnabled(true);
                examSettingsActivity.binding.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034165));
                return;
        }
    }
}
