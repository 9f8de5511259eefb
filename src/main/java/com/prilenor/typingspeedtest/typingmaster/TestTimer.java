/*
 * Runs the countdown of a TestActivity session: it ticks once a second to update the clock, and
 * when time runs out it scores the run. onFinish computes gross and net speed and accuracy from
 * the activity's keystroke and word counters. Runs of at least 5 WPM are appended to a JSON
 * history in preferences and pass through the ad-count logic; slower runs get a notice instead. It
 * then fills the result views and calls TestActivity.showResultScreen.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TestTimer extends CountDownTimer {
    public final TestActivity activity;

    public TestTimer(TestActivity activity, long totalDuration) {
        // totalDuration is in milliseconds, and onTick is called every 1000 ms.
        super(totalDuration, 1000);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.binding.timerText.setText("00:00");
        activity.binding.timerCard.setCardBackgroundColor(activity.getColor(R.color.grey));
        activity.binding.typingLayout.setVisibility(View.GONE);
        activity.testFinished = true;

        int minutes = activity.timeDuration / 60;
        activity.totalKeystrokes = activity.correctKeystrokes + activity.wrongKeystrokes;
        // A word is counted as 5 keystrokes and all division is integer: 253 keystrokes over 2
        // minutes gives 253/5 = 50, then 50/2 = 25 WPM.
        activity.grossSpeed = (activity.totalKeystrokes/5) / minutes;
        // Only the wrong words per minute are subtracted: 25 - 3/2 = 25 - 1 = 24.
        activity.netSpeed = activity.grossSpeed - activity.wrongWords / minutes;
        // Deleted characters count against accuracy: 180 correct, 15 wrong and 5 deleted give
        // 18000/200 = 90.0; with every counter at zero the float division gives NaN.
        activity.accuracy = (float) (activity.correctKeystrokes * 100) / (activity.correctKeystrokes + activity.wrongKeystrokes + activity.deletedChars);

        // Runs under 5 WPM net are neither saved nor counted toward ads.
        if (activity.netSpeed >= 5) {
            String savedHistory = activity.historyPrefs.getString("typing_test_history", "");

            // No saved history yet, so this run becomes the first entry, keyed "test 1".
            if (savedHistory.isEmpty()) {
                activity.testKey = "test 1";
                HashMap<String, UserTestListModel> historyMap = new HashMap<>();
                historyMap.put("test 1", activity.createTestModel("test 1", activity.accuracy, activity.grossSpeed, activity.netSpeed, activity.totalKeystrokes));
                String historyJson = activity.gson.toJson(historyMap);
                activity.historyEditor.putString("typing_test_history", historyJson);
                activity.historyEditor.apply();
                activity.loadingDialog.dismiss();
            } else {
                Map<String, UserTestListModel> historyMap = activity.gson.fromJson(savedHistory, new TypeToken<HashMap<String, UserTestListModel>>() {}.getType());

                // The next key is derived from the map size, so 3 saved entries give "test 4";
                // this relies on the keys being numbered without gaps.
                activity.testKey = "test " + (historyMap.size() + 1);
                historyMap.put(activity.testKey, activity.createTestModel(activity.testKey, activity.accuracy, activity.grossSpeed, activity.netSpeed, activity.totalKeystrokes));
                String historyJson = activity.gson.toJson(historyMap);
                activity.historyEditor.putString("typing_test_history", historyJson);
                activity.historyEditor.apply();
            }
            activity.saveTestResult();

            // Custom and customized tests skip the ad counter and only release the orientation
            // back to the user's choice.
            if (activity.isCustomTest || activity.isCustomized) activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            else {
                if (activity.extendedAdInterval) {
                    // showInterstitialAd fires at count 4 with the longer interval and at count 1
                    // otherwise. Below that, the counter just increments.
                    if (activity.testCount == 4) {
                        activity.showInterstitialAd();
                    } else {
                        // Below the trigger count, the stored counter goes up by one and the
                        // orientation is released; when the ad is shown, this method does not
                        // release the orientation.
                        activity.testCountEditor.putInt("test_count", activity.testCount + 1);
                        activity.testCountEditor.apply();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                } else {
                    if (activity.testCount == 1) {
                        activity.showInterstitialAd();
                    } else {
                        activity.testCountEditor.putInt("test_count", activity.testCount + 1);
                        activity.testCountEditor.apply();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    }
                }
            }
        } else {
            activity.binding.resultButton.setVisibility(View.GONE);
            // The notice is shown only while the activity is neither finishing nor destroyed,
            // because a dialog cannot be shown on a window that is gone.
            if (!activity.isFinishing() && !activity.isDestroyed()) activity.messageDialog.showDialog("Score not saved",
                    "Are you OK? You have scored very less. Therefore, your Typing Test score has not been saved.",
                    "", "OK", new TestActivityClickListener(activity, 0));
        }
        // show the result figures
        int netSpeed = activity.netSpeed;
        Log.d("TAG", "calculateTypingSpeed: " + netSpeed);
        activity.binding.netSpeedText.setText(netSpeed + " WPM");
        activity.binding.resultNetSpeedText.setText(netSpeed + " WPM");
        activity.binding.grossSpeedText.setText(activity.grossSpeed + " WPM");
        TextView accuracyText = activity.binding.accuracyText;
        // Formats accuracy to two decimals in the default locale, so 90.0 shows as "90.00 %"; the
        // extra empty argument is ignored by format.
        accuracyText.setText(String.format(Locale.getDefault(), "%.2f", activity.accuracy, "").concat(" %"));
        activity.binding.correctWordsText.setText("" + activity.correctWords);
        activity.binding.wrongWordsText.setText("" + activity.wrongWords);
        // Builds text such as "200  (185 | 15)": the total up to "(" is set bold, the part between
        // "(" and "|" gets the correct colour, and the part between "|" and ")" gets the incorrect
        // colour.
        String keystrokes = activity.totalKeystrokes + "  (" + activity.correctKeystrokes + " | " + activity.wrongKeystrokes + ")";
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(keystrokes);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, keystrokes.indexOf("("), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.correct_text)), keystrokes.indexOf("(") + 1, keystrokes.indexOf("|"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(activity.getColor(R.color.incorrect_text)), keystrokes.indexOf("|") + 1, keystrokes.indexOf(")"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.binding.keystrokesText.setText(builder);
        if (activity.hideSettingsButton) activity.binding.settingsButton.setVisibility(View.GONE);
        // For runs under 5 WPM this replaces the GONE set earlier with INVISIBLE, so the button
        // keeps its layout space.
        if (netSpeed < 5) activity.binding.resultButton.setVisibility(View.INVISIBLE);
        TestActivity.showResultScreen(activity);
    }

    @Override
    public final void onTick(long millisLeft) {
        // One second is added because millisLeft is truncated: 59,400 ms gives 59 + 1 = 60, shown
        // as "01:00", and remainingSeconds keeps only the seconds part, here 0.
        int secondsLeft = (int) (millisLeft/1000) + 1;
        activity.remainingSeconds = secondsLeft % 60;
        String timeText = String.format(Locale.getDefault(), "%02d:%02d", (secondsLeft / 60), activity.remainingSeconds);
        activity.binding.timerText.setText(timeText);
    }
}
