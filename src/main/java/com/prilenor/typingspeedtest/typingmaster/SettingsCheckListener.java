package com.prilenor.typingspeedtest.typingmaster;

import android.text.TextUtils;
import android.widget.CompoundButton;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final ui.SettingsScreen host;

    public SettingsCheckListener(ui.SettingsScreen host, int action) {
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
                    examSettingsActivity.views.limitLabel.setVisibility(0);
                    examSettingsActivity.views.limitInput.setVisibility(0);
                    if (examSettingsActivity.views.limitInput.getText().toString().isEmpty()) {
                        examSettingsActivity.views.limitInput.setText("400");
                    }
                    if (!TextUtils.isEmpty(examSettingsActivity.views.limitInput.getText())) {
                        // Only values from 150 to 1800 are accepted
                        if (Integer.parseInt(examSettingsActivity.views.limitInput.getText().toString()) >= 150 && Integer.parseInt(examSettingsActivity.views.limitInput.getText().toString()) <= 1800) {
                            examSettingsActivity.views.limitError.setVisibility(8);
                            examSettingsActivity.views.startButton.setEnabled(true);
                            examSettingsActivity.views.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034165));
                            return;
                        }
                        examSettingsActivity.views.limitError.setVisibility(0);
                        examSettingsActivity.views.startButton.setEnabled(false);
                        examSettingsActivity.views.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034222));
                        return;
                    }
                    return;
                }
                examSettingsActivity.views.limitInput.setVisibility(8);
                examSettingsActivity.views.limitLabel.setVisibility(8);
                examSettingsActivity.views.limitError.setVisibility(8);
                examSettingsActivity.views.startButton.setEnabled(true);
                examSettingsActivity.views.startButton.setBackgroundColor(examSettingsActivity.getColor(2131034165));
                return;
        }
    }
}
