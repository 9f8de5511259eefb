package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

public final class LearnTypingClickListener implements View.OnClickListener {
    public final int action;
    public final LearnTypingActivity activity;

    public LearnTypingClickListener(LearnTypingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LearnTypingActivity learnTypingActivity = this.activity;
                Intent intent = new Intent(learnTypingActivity, LearningTestActivity.class);
                intent.putExtra("practice_type", learnTypingActivity.category);
                intent.putExtra("practice_difficulty", learnTypingActivity.mode);
                intent.putExtra("practice_rows", learnTypingActivity.lessons);
                learnTypingActivity.startActivity(intent);
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                LearnTypingActivity learnTypingActivity2 = this.activity;
                learnTypingActivity2.binding.characterPracticeCard.setBackground(learnTypingActivity2.getDrawable(2131165467));
                ((LinearLayout) learnTypingActivity2.binding.wordPracticeCard).setBackground(learnTypingActivity2.getDrawable(2131165468));
                learnTypingActivity2.binding.characterPracticeText.setTextColor(learnTypingActivity2.getColor(2131034918));
                learnTypingActivity2.binding.wordPracticeText.setTextColor(learnTypingActivity2.getColor(2131034165));
                learnTypingActivity2.category = "Character Practice";
                return;
            case 3:
                LearnTypingActivity learnTypingActivity3 = this.activity;
                ((LinearLayout) learnTypingActivity3.binding.wordPracticeCard).setBackground(learnTypingActivity3.getDrawable(2131165467));
                learnTypingActivity3.binding.characterPracticeCard.setBackground(learnTypingActivity3.getDrawable(2131165468));
                learnTypingActivity3.binding.wordPracticeText.setTextColor(learnTypingActivity3.getColor(2131034918));
                learnTypingActivity3.binding.characterPracticeText.setTextColor(learnTypingActivity3.getColor(2131034165));
                learnTypingActivity3.category = "Word Practice";
                return;
            case 4:
                LearnTypingActivity learnTypingActivity4 = this.activity;
                ((LinearLayout) learnTypingActivity4.binding.standardCard).setBackground(learnTypingActivity4.getDrawable(2131165467));
                learnTypingActivity4.binding.advancedCard.setBackground(learnTypingActivity4.getDrawable(2131165468));
                learnTypingActivity4.binding.standardText.setTextColor(learnTypingActivity4.getColor(2131034918));
                learnTypingActivity4.binding.advancedText.setTextColor(learnTypingActivity4.getColor(2131034165));
                learnTypingActivity4.mode = "Standard";
                return;
            default:
                LearnTypingActivity learnTypingActivity5 = this.activity;
                learnTypingActivity5.binding.advancedCard.setBackground(learnTypingActivity5.getDrawable(2131165467));
                ((LinearLayout) learnTypingActivity5.binding.standardCard).setBackground(learnTypingActivity5.getDrawable(2131165468));
                learnTypingActivity5.binding.advancedText.setTextColor(learnTypingActivity5.getColor(2131034918));
                learnTypingActivity5.binding.standardText.setTextColor(learnTypingActivity5.getColor(2131034165));
                learnTypingActivity5.mode = "Advanced";
                return;
        }
    }
}
