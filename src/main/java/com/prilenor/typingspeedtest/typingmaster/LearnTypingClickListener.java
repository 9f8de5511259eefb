/*
 * Handles the clicks on the learn-typing settings screen, with the integer action chosen at
 * construction. Code 0 starts practice and 1 closes the screen. Codes 2 and 3 choose character or
 * word practice, and 4 or any other code chooses standard or advanced mode. Choices live in the
 * activity's category, mode and lessons fields. Code 0 sends them as the extras "practice_type",
 * "practice_difficulty" and "practice_rows", which LearningTestClickListener reads back under the
 * same names.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.view.View;

public final class LearnTypingClickListener implements View.OnClickListener {
    public final int action;
    public final LearnTypingActivity activity;

    public LearnTypingClickListener(LearnTypingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LearnTypingActivity learnTypingActivity = this.activity;
        switch (this.action) {
            case 0:
                // The extras are the current category, mode and lessons; the key names must match
                // those read in LearningTestClickListener.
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
                // Codes 2 and 3 mirror each other. The chosen card gets card_selected with white
                // text and the other gets card_unselected with blue text, so exactly one practice
                // card looks selected. The category string is then set to match.
                learnTypingActivity.binding.characterPracticeCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_selected));
                learnTypingActivity.binding.wordPracticeCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_unselected));
                learnTypingActivity.binding.characterPracticeText.setTextColor(learnTypingActivity.getColor(R.color.white));
                learnTypingActivity.binding.wordPracticeText.setTextColor(learnTypingActivity.getColor(R.color.blue));
                learnTypingActivity.category = "Character Practice";
                return;
            case 3:
                learnTypingActivity.binding.wordPracticeCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_selected));
                learnTypingActivity.binding.characterPracticeCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_unselected));
                learnTypingActivity.binding.wordPracticeText.setTextColor(learnTypingActivity.getColor(R.color.white));
                learnTypingActivity.binding.characterPracticeText.setTextColor(learnTypingActivity.getColor(R.color.blue));
                learnTypingActivity.category = "Word Practice";
                return;
            case 4:
                // Codes 4 and default give the same two-card treatment for the mode pair. Any code
                // outside 0 to 4 selects "Advanced".
                learnTypingActivity.binding.standardCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_selected));
                learnTypingActivity.binding.advancedCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_unselected));
                learnTypingActivity.binding.standardText.setTextColor(learnTypingActivity.getColor(R.color.white));
                learnTypingActivity.binding.advancedText.setTextColor(learnTypingActivity.getColor(R.color.blue));
                learnTypingActivity.mode = "Standard";
                return;
            default:
                learnTypingActivity.binding.advancedCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_selected));
                learnTypingActivity.binding.standardCard.setBackground(learnTypingActivity.getDrawable(R.drawable.card_unselected));
                learnTypingActivity.binding.advancedText.setTextColor(learnTypingActivity.getColor(R.color.white));
                learnTypingActivity.binding.standardText.setTextColor(learnTypingActivity.getColor(R.color.blue));
                learnTypingActivity.mode = "Advanced";
                return;
        }
    }
}
