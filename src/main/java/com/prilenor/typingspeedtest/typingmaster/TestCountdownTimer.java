/*
 * Runs the test clock for ParaTestActivity at one tick per second. Each tick stores the elapsed
 * seconds on the activity and shows the remaining time as mm:ss. On finish it replaces the typing
 * controls with the result controls, greys the timer outline and text, sets testOver and passes
 * the last elapsed value to showInterstitialAd.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

public final class TestCountdownTimer extends CountDownTimer {
    public final ParaTestActivity activity;
    /**
     * Must equal millisInFuture / 1000 for the elapsed count to come out right, for example 60
     * with 60000 ms.
     */
    public final int totalSeconds;

    public TestCountdownTimer(ParaTestActivity activity, long millisInFuture, int durationSeconds) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        totalSeconds = durationSeconds;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ParaTestActivity test = activity;
        test.binding.timerText.setText("00:00");
        test.binding.typingCard.setVisibility(View.GONE);
        test.binding.startButton.setVisibility(View.GONE);
        test.binding.resultCard.setVisibility(View.VISIBLE);
        test.binding.viewReportButton.setVisibility(View.VISIBLE);
        // One dp converted to pixels for the outline width; at a density of 2.0 this gives 2.
        int strokeWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, test.getResources().getDisplayMetrics());
        GradientDrawable gradientDrawable = (GradientDrawable) test.binding.timerLayout.getBackground();
        // mutate gives this background its own drawable state, so the stroke and colour changes do
        // not spread to other views sharing the same drawable.
        gradientDrawable.mutate();
        gradientDrawable.setStroke(strokeWidthPx, test.getColor(R.color.grey));
        gradientDrawable.setColor(Color.TRANSPARENT);
        test.binding.timerText.setTextColor(test.getColor(R.color.grey));
        test.binding.timerText.setMaxLines(2);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, with weight 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2, 0.0f);
        test.binding.headerLayout.setLayoutParams(layoutParams);
        // 20 dp converted to pixels for the top margin, using the same conversion as the stroke
        // width.
        layoutParams.topMargin = (int) TypedValue.applyDimension(1, 20.0f, test.getResources().getDisplayMetrics());
        test.testOver = true;
        // elapsedSeconds comes from the last onTick, since onFinish does not update it.
        ParaTestActivity.showInterstitialAd(test, activity.elapsedSeconds);
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisLeft) {
        // millisLeft / 1000 rounds down, so adding 1 shows whole seconds left. For example, millisLeft = 59400 gives
        // 60.
        int secondsLeft = ((int) (millisLeft / 1000)) + 1;
        // With totalSeconds 60, the first tick (secondsLeft 60) gives 1 and a tick at secondsLeft
        // 1 gives 60.
        int elapsed = (totalSeconds - secondsLeft) + 1;
        ParaTestActivity test = activity;
        test.elapsedSeconds = elapsed;
        // For secondsLeft 75 this gives 1 minute and 15 seconds, shown as "01:15".
        int minutes = secondsLeft / 60;
        int seconds = secondsLeft % 60;
        String timeText = String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds));
        test.binding.timerText.setText(timeText);
    }
}
