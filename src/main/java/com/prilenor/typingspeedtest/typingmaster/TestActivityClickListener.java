/*
 * Handles clicks routed from TestActivity, with the action code fixed at construction choosing the
 * outcome. Code 0 closes the result dialog, resets the test, then either shows an interstitial ad
 * or counts the test. Code 1 goes back, 2 restarts, 3 opens the analysis screen for the current
 * test, and any other code shares the score as an image with text. All state it reads or writes
 * belongs to the activity.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;

public final class TestActivityClickListener implements View.OnClickListener {
    public final int action;
    public final TestActivity activity;

    public TestActivityClickListener(TestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TestActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.messageDialog.dismiss();
                activity.resetTest();
                // Premium or ad-free users skip the ad count entirely and only get free rotation
                // back.
                if(!(activity.isPremium || activity.isAdFree)){
                    // An ad shows at a stored count of 4 with the extended interval and 1 without.
                    // Below that, the count goes up by one and rotation is unlocked; e.g. extended
                    // interval with testCount 2 stores 3 and shows no ad.
                    if(activity.extendedAdInterval){
                        if(activity.testCount == 4){
                            activity.showInterstitialAd();
                        } else{
                            activity.testCountEditor.putInt("test_count",activity.testCount + 1).apply();
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                    }else{
                        if(activity.testCount == 1){
                            activity.showInterstitialAd();
                        } else{
                            activity.testCountEditor.putInt("test_count",activity.testCount + 1).apply();
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                        }
                    }
                }
                else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }
                break;
            case 1:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                activity.restartTest();
                break;
            case 3:
                Intent intent = new Intent(activity, TestAnalysisActivity.class);
                // Passes testKey under test_id so the analysis screen knows which test to open.
                intent.putExtra("test_id",activity.testKey);
                activity.startActivity(intent);
                break;
            default:
                final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The drawing cache yields a Bitmap of the score layout as currently drawn, which
                // is then written out as PNG.
                activity.binding.scoreLayout.setDrawingCacheEnabled(true);
                activity.binding.scoreLayout.buildDrawingCache();
                activity.binding.scoreLayout.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                Bitmap bitmap = activity.binding.scoreLayout.getDrawingCache();
                File imagesDir = new File(activity.getCacheDir(),"images");
                Uri uri = null;
                try
                {
                    imagesDir.mkdirs();
                    // Every share writes to the same file name, replacing the previous image.
                    File scoreFile = new File(imagesDir,"/Typing Test Score.png");
                    try (FileOutputStream outputStream = new FileOutputStream(scoreFile)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream);
                        outputStream.flush();
                    }

                    // The package name is used as the FileProvider authority, so a provider with
                    // that authority must be declared for the URI to be built.
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName(),scoreFile);

                }
                catch(Exception e)
                {
                    // On any failure the trace is printed and uri stays null, and the share intent
                    // is still sent.
                    e.printStackTrace();
                }
                shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,uri);
                String shareBody = "Wow, I just scored "+activity.netSpeed+" WPM in my typing test!  How about you?  Check your typing speed here: https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"My Typing Test Score is "+activity.netSpeed+" WPM.\nAre you faster?  Check your typing test score : https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(Intent.createChooser(shareIntent,"Share via"));
                break;
        }
    }
}
