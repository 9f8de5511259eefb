/*
 * Handles the buttons of ParaTestActivity, with action choosing the behaviour: restart with a
 * check for a rating prompt, close, end the timer early, shrink or grow the text, open the
 * analysis screen, or share the score card as an image. Every branch reads or changes fields of
 * the one activity it holds. It therefore depends on that activity's testCount, textSize,
 * countDownTimer, binding and editors being set up before a click.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public final class ParaTestActionListener implements View.OnClickListener {
    public final int action;
    public final ParaTestActivity activity;

    public ParaTestActionListener(ParaTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ParaTestActivity paraTestActivity = this.activity;
                // The dialog is dismissed and the test reset before the rating check, so any
                // prompt shown below appears over a fresh test.
                paraTestActivity.messageDialog.dismiss();
                paraTestActivity.resetTest();
                // Ask for a rating once enough tests were taken, unless the user already rated or declined
                if (!paraTestActivity.userRated && !paraTestActivity.neverRateSelected) {
                    // With firstRateShown set, the prompt waits for a stored count of 2 instead
                    // of 1. Counts below the threshold are incremented and saved. At the threshold
                    // the count is not written again.
                    if (paraTestActivity.firstRateShown) {
                        // For example, with testCount 0 a click saves 1. When testCount is 2,
                        // nothing is saved, and the dialog shows only if the activity is neither
                        // finishing nor destroyed. Otherwise the click ends with no write and no
                        // dialog.
                        int count = paraTestActivity.testCount;
                        if (count != 2) {
                            paraTestActivity.ratingEditor.putInt("test_count", count + 1).apply();
                            break;
                        } else if (!paraTestActivity.isFinishing() && !paraTestActivity.isDestroyed()) {
                            paraTestActivity.showRatingDialog();
                            break;
                        }
                    } else {
                        int count = paraTestActivity.testCount;
                        if (count != 1) {
                            paraTestActivity.ratingEditor.putInt("test_count", count + 1).apply();
                            break;
                        } else if (!paraTestActivity.isFinishing() && !paraTestActivity.isDestroyed()) {
                            paraTestActivity.showRatingDialog();
                            break;
                        }
                    }
                }
                break;
            }
            case 1:
                this.activity.finish();
                break;
            case 2: {
                ParaTestActivity paraTestActivity = this.activity;
                // Cancelling stops further ticks, and calling onFinish directly runs the timer's
                // end path now instead of waiting for the time to run out.
                CountDownTimer countDownTimer = paraTestActivity.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    paraTestActivity.countDownTimer.onFinish();
                    break;
                }
                break;
            }
            case 3: {
                ParaTestActivity paraTestActivity = this.activity;
                int size = paraTestActivity.textSize;
                // Text size stays within 12 to 26, and unit 2 is TypedValue.COMPLEX_UNIT_SP. For
                // example, at 13 both views go to 12 and textSize becomes 12, so a further click
                // does nothing.
                if (size > 12) {
                    paraTestActivity.binding.paragraphText.setTextSize(2, (float) (size - 1));
                    // The field is read again before its decrement, so both views get the same new
                    // size.
                    paraTestActivity.binding.typingInput.setTextSize(2, (float) (paraTestActivity.textSize - 1));
                    paraTestActivity.textSize--;
                    break;
                }
                break;
            }
            case 4: {
                ParaTestActivity paraTestActivity = this.activity;
                int size = paraTestActivity.textSize;
                // Mirror of the shrink case: at 25 both views go to 26, after which clicks are
                // ignored.
                if (size < 26) {
                    paraTestActivity.binding.paragraphText.setTextSize(2, (float) (size + 1));
                    paraTestActivity.binding.typingInput.setTextSize(2, (float) (paraTestActivity.textSize + 1));
                    paraTestActivity.textSize++;
                    return;
                }
                return;
            }
            case 5: {
                ParaTestActivity paraTestActivity = this.activity;
                // testId travels as the test_id extra to TestAnalysisActivity.
                paraTestActivity.startActivity(new Intent(paraTestActivity, TestAnalysisActivity.class).putExtra("test_id", paraTestActivity.testId));
                return;
            }
            default: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                ParaTestActivity paraTestActivity = this.activity;
                Uri uri = null;
                // Render the score card into a bitmap so it can be shared as an image
                paraTestActivity.binding.resultCard.setDrawingCacheEnabled(true);
                paraTestActivity.binding.resultCard.buildDrawingCache();
                paraTestActivity.binding.resultCard.setDrawingCacheQuality(1048576);
                Bitmap scoreBitmap = paraTestActivity.binding.resultCard.getDrawingCache();
                // The PNG goes in the images folder under the app cache and, since its name is
                // fixed, replaces the previous one on every share.
                File cacheDir = paraTestActivity.getCacheDir();
                File imagesDir = new File(cacheDir, "images");
                try {
                    imagesDir.mkdirs();
                    File scoreFile = new File(imagesDir, "/Typing Test Score.png");
                    // The stream is closed whether or not the write succeeds.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(scoreFile)) {
                        scoreBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }
                    // The FileProvider authority is the package name, so a provider with that
                    // authority must be declared for this to succeed; an exception here is only
                    // printed.
                    uri = FileProvider.getUriForFile(paraTestActivity, paraTestActivity.getPackageName(), scoreFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The message text embeds the activity's net value as the WPM figure, next to the
                // store link.
                intent.putExtra("android.intent.extra.TEXT", "Wow, I just scored " + paraTestActivity.net + " WPM in my typing test!  How about you?  Check your typing speed here: https://play.google.com/store/apps/details?id=" + paraTestActivity.getPackageName());
                // FLAG_ACTIVITY_NEW_TASK is set on the inner intent before the chooser wraps it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                paraTestActivity.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
        }
    }
}
