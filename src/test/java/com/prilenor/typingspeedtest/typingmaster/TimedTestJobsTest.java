/*
 * Drives the timed typing test in Robolectric, starting TestActivity from the home button, the
 * settings screen and the custom-settings screen, or from a bare intent. Keys are fed by appending
 * characters to the input field's Editable, and time passes only when the main looper is idled.
 * endTest idles the test length plus one second so the timer runs out. Results are read from the
 * binding views, from spans on the paragraph text, and from the "User Rating", "User Test History"
 * and "Premium" SharedPreferences. Ads are counted from log lines. Several tests run savedTest or
 * customTest more than once, so preference values such as test_count carry over between those runs
 * within a method.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The timed typing test: TestActivity started from its three launchers and driven through its input field. */
@RunWith(RobolectricTestRunner.class)
public class TimedTestJobsTest {

    // ---- 1. launchers ----

    @Test
    public void homeActionButtonStartsBasicEnglishOneMinuteTest() {
        MainActivity home = startHome();
        // The action button starts TestActivity with no extras, so the launched test uses the
        // defaults: one minute, English, basic text.
        home.binding.actionImageButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        TestActivity test = launch(intent);
        assertEquals("01:00", test.binding.timerText.getText().toString());
        assertEquals(View.VISIBLE, test.binding.typingLayout.getVisibility());
        assertEquals(View.GONE, test.binding.resultLayout.getVisibility());
        // Every word on screen must come from the basic English text resource, although it may be
        // lengthened or reordered.
        assertOnlyWordsOf(test, R.string.test_text_english_basic);
        // the current word is highlighted (both highlight boxes default to checked)
        assertEquals(Integer.valueOf(test.getColor(2131034229)), highlightColor(test));
    }

    @Test
    public void settingsScreenStartsCustomizedTest() {
        MainActivity home = startHome();
        home.binding.secondOptionLayout.performClick();
        TestSettingsActivity settings = Robolectric.buildActivity(TestSettingsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Each picker opens a dialog holding a list; pickRow clicks a row by its position in that
        // list.
        settings.binding.languageView.performClick();
        pickRow(1);                                             // Hindi
        settings.binding.durationView.performClick();
        pickRow(1);                                             // 2 Minutes
        // Advanced mode is checked below both by the is_advanced extra and by the words coming
        // from the advanced Hindi text.
        settings.binding.advancedModeButton.performClick();
        settings.binding.highlightWordCheck.setChecked(false);
        settings.binding.startButton.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals("Hindi", intent.getStringExtra("test_language"));
        // The duration travels in seconds: the two-minute row gives 120, which the timer shows as
        // "02:00".
        assertEquals(120, intent.getIntExtra("time_duration_in_second", 0));
        assertTrue(intent.getBooleanExtra("is_advanced", false));
        assertTrue(intent.getBooleanExtra("is_customized", false));

        TestActivity test = launch(intent);
        assertEquals("02:00", test.binding.timerText.getText().toString());
        assertOnlyWordsOf(test, R.string.test_text_hindi_advanced);
        // Hindi: mangal font at 20sp; highlight_word off: no highlight on the current word
        assertNotNull(test.binding.paragraphText.getTypeface());
        // 20sp turned into pixels through scaledDensity, compared within 0.01.
        assertEquals(20f * test.getResources().getDisplayMetrics().scaledDensity,
                test.binding.paragraphText.getTextSize(), 0.01f);
        assertNull(highlightColor(test));
    }

    @Test
    public void customSettingsStartsCustomTestWithItsText() {
        CustomTestSettingsActivity custom = startCustomSettings();
        // Start stays disabled while the custom text is empty and turns on as soon as text is set.
        assertFalse(custom.binding.startButton.isEnabled());
        custom.binding.customText.setText("  one two three  ");
        assertTrue(custom.binding.startButton.isEnabled());
        custom.binding.timeLimitView.performClick();
        pickRow(2);                                             // 5 Minutes
        custom.binding.startButton.performClick();
        Intent intent = shadowOf(custom).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("is_custom_test", false));
        // The text is passed on trimmed, so the surrounding spaces are gone.
        assertEquals("one two three", intent.getStringExtra("custom_text"));

        TestActivity test = launch(intent);
        assertEquals("05:00", test.binding.timerText.getText().toString());
        // not randomized: the words repeat in order, long enough for the whole test
        String[] shown = shownWords(test);
        // At least 1500 words for a 300-second test is five words a second.
        assertTrue(shown.length >= 1500);
        for (int i = 0; i < shown.length; i++) {
            // With randomizing off the words follow a strict cycle: shown[4] must be "two" because
            // 4 % 3 is 1.
            assertEquals(new String[]{"one", "two", "three"}[i % 3], shown[i]);
        }
    }

    // ---- 2. text sources ----

    @Test
    public void textIsLengthenedAndRandomizedCustomTextNeverRepeatsAWordInARow() {
        // the plain text is lengthened past its own word count with its own words
        TestActivity basic = launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        // Counts the resource's words by splitting on any whitespace. The shown text must hold
        // more words than that.
        int own = RuntimeEnvironment.getApplication().getString(R.string.test_text_english_basic).split("\\s+").length;
        assertTrue(shownWords(basic).length > own);

        CustomTestSettingsActivity custom = startCustomSettings();
        custom.binding.customText.setText("red green blue");
        custom.binding.randomizeCheckBox.setChecked(true);
        custom.binding.startButton.performClick();
        String[] shown = shownWords(launch(shadowOf(custom).getNextStartedActivity()));
        Set<String> allowed = new HashSet<>(Arrays.asList("red", "green", "blue"));
        boolean outOfOrder = false;
        // The loop starts at 1, so shown[0] is only checked as the predecessor of shown[1].
        for (int i = 1; i < shown.length; i++) {
            assertTrue(allowed.contains(shown[i]));
            // Randomized custom text never puts the same word twice in a row.
            assertNotEquals(shown[i - 1], shown[i]);
            // outOfOrder becomes true once any position breaks the red, green, blue cycle, proving
            // the order was shuffled.
            outOfOrder |= !shown[i].equals(new String[]{"red", "green", "blue"}[i % 3]);
        }
        assertTrue(outOfOrder);
    }

    @Test
    public void customHindiUsesMangalFont() {
        CustomTestSettingsActivity custom = startCustomSettings();
        custom.binding.languageView.performClick();
        // Row 1 of the language list is Hindi, as the test_language extra confirms below.
        pickRow(1);
        custom.binding.customText.setText("नमस्ते दुनिया");
        custom.binding.startButton.performClick();
        Intent intent = shadowOf(custom).getNextStartedActivity();
        assertEquals("Hindi", intent.getStringExtra("test_language"));
        TestActivity test = launch(intent);
        assertEquals(20f * test.getResources().getDisplayMetrics().scaledDensity,
                test.binding.inputText.getTextSize(), 0.01f);
        // The expected hint is a string resource looked up by its numeric id.
        assertEquals(test.getString(2131886388), test.binding.inputText.getHint().toString());
    }

    // ---- 3. typing ----

    @Test
    public void typingStartsTimerScoresWordsAndMovesOn() {
        TestActivity test = customTest("alpha beta gamma", 60);
        // The screen is free to rotate before typing; the first key locks the orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, test.getRequestedOrientation());
        type(test, "al");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, test.getRequestedOrientation());
        assertEquals(Integer.valueOf(test.getColor(2131034229)), highlightColor(test));   // prefix matches: word highlight
        type(test, "x");
        assertEquals(Integer.valueOf(test.getColor(2131034226)), highlightColor(test));   // mismatch: error highlight
        // Removing the "x" leaves "al" again, so the next keys complete "alpha".
        backspace(test);
        // The trailing space submits the word: it is scored and the input is emptied.
        type(test, "pha ");
        assertEquals("", test.binding.inputText.getText().toString());
        assertEquals(test.getColor(2131034908), colorAt(test, 0));       // "alpha" green
        type(test, "bexa ");
        // Index 6 is the first letter of "beta", because "alpha " takes six characters.
        assertEquals(test.getColor(2131034225), colorAt(test, 6));       // "beta" red
        // the highlight moved to "gamma"
        Spanned text = (Spanned) test.binding.paragraphText.getText();
        RoundedBackgroundSpan span = text.getSpans(0, text.length(), RoundedBackgroundSpan.class)[0];
        // The highlight span now starts at 11, which is 6 for "alpha " plus 5 for "beta ".
        assertEquals(11, text.getSpanStart(span));

        // The timer started with the first key, so two seconds of clock move the display off
        // 01:00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00:59", test.binding.timerText.getText().toString());
    }

    @Test
    public void typingTheLastWordScoresItAndLaterKeysAreIgnored() {
        TestActivity test = customTest("alpha beta", 60);
        // Iterates over a copy, so the loop does not depend on test.words staying unchanged while
        // keys are handled.
        for (String word : new ArrayList<>(test.words)) {
            type(test, word + " ");
        }
        // Each word was typed right, so correctWords equals the number of words.
        assertEquals(test.words.size(), test.correctWords);
        assertEquals("", test.binding.inputText.getText().toString());
        type(test, "x ");
        // The extra "x " after the last word is not scored, so right plus wrong still equals the
        // word count.
        assertEquals(test.words.size(), test.correctWords + test.wrongWords);
    }

    @Test
    public void wordFlagsOffLeaveTheTextPlain() {
        CustomTestSettingsActivity custom = startCustomSettings();
        custom.binding.customText.setText("alpha beta");
        for (CheckBox box : new CheckBox[]{custom.binding.highlightWordCheckBox,
                custom.binding.highlightErrorCheckBox, custom.binding.colorGreenCheckBox,
                custom.binding.colorRedCheckBox}) {
            // Turns off the word highlight, error highlight, green and red colouring together.
            box.setChecked(false);
        }
        custom.binding.startButton.performClick();
        TestActivity test = launch(shadowOf(custom).getNextStartedActivity());
        type(test, "alx");
        type(test, " beta ");
        CharSequence text = test.binding.paragraphText.getText();
        // With every flag off, the paragraph must be plain text or carry no spans of any kind.
        assertTrue(!(text instanceof Spanned) || ((Spanned) text).getSpans(0, text.length(), Object.class).length == 0);
    }

    // ---- 4. the end ----

    @Test
    public void scoresAsTestTimerComputesThemAndSavesTheTest() {
        // two minutes: 10 right words, 2 wrong, 1 backspace; every word is 5 keystrokes
        TestActivity test = customTest("abcd", 120);
        // "abcx" plus backspace plus "d " makes the first word right at the cost of one corrected
        // keystroke.
        type(test, "abcx");
        backspace(test);
        type(test, "d ");
        // Nine more right words make 10 right; the next two lines add the 2 wrong ones.
        for (int i = 0; i < 9; i++) type(test, "abcd ");
        type(test, "abce ");
        type(test, "zzzz ");
        endTest(test, 120);

        assertEquals(View.GONE, test.binding.typingLayout.getVisibility());
        assertEquals(View.VISIBLE, test.binding.resultLayout.getVisibility());
        assertEquals("00:00", test.binding.timerText.getText().toString());
        // gross = (60 / 5) / 2 = 6; net = 6 - 2 / 2 = 5; accuracy = 50 * 100 / (50 + 10 + 1)
        assertEquals("6 WPM", test.binding.grossSpeedText.getText().toString());
        assertEquals("5 WPM", test.binding.netSpeedText.getText().toString());
        assertEquals("5 WPM", test.binding.resultNetSpeedText.getText().toString());
        // 5000 / 61 is about 81.97, formatted with "%.2f" in the default locale.
        assertEquals(String.format("%.2f", 5000f / 61) + " %", test.binding.accuracyText.getText().toString());
        // 60 keystrokes in total: 12 words of 5 each, 50 from the right words and 10 from the
        // wrong ones.
        assertEquals("60  (50 | 10)", test.binding.keystrokesText.getText().toString());
        assertEquals("10", test.binding.correctWordsText.getText().toString());
        assertEquals("2", test.binding.wrongWordsText.getText().toString());

        // net 5 is saved, as "test 1"; the result button opens its analysis
        UserTestListModel saved = history().get("test 1");
        assertEquals(5, saved.getNetSpeed());
        // The single backspace of the first word is stored as one corrected keystroke.
        assertEquals(1, saved.getCorrectedKeystrokes());
        assertEquals(View.VISIBLE, test.binding.resultButton.getVisibility());
        test.binding.resultButton.performClick();
        // The result button opens the analysis for the saved test through its test_id extra.
        Intent report = shadowOf(test).getNextStartedActivity();
        assertEquals(TestAnalysisActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("test 1", report.getStringExtra("test_id"));
        TestAnalysisActivity analysis = Robolectric.buildActivity(TestAnalysisActivity.class, report).setup().get();
        assertEquals("5 WPM", analysis.binding.netSpeedText.getText().toString());
    }

    @Test
    public void netBelowFiveIsNotSavedAndOkStartsAFreshTest() {
        TestActivity test = customTest("abcd", 60);
        // Four five-keystroke words in one minute give net 4, below the threshold for saving.
        for (int i = 0; i < 4; i++) type(test, "abcd ");      // 20 keystrokes: net 4
        endTest(test, 60);
        assertTrue(history().isEmpty());
        // The result button is INVISIBLE, not GONE, when nothing was saved.
        assertEquals(View.INVISIBLE, test.binding.resultButton.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Score not saved", ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString());

        // OK closes the dialog and resets the screen to a fresh one-minute test.
        dialog.findViewById(R.id.ok_but).performClick();
        assertFalse(dialog.isShowing());
        assertFreshTest(test, "01:00");
    }

    @Test
    public void shareSendsScoreImageThroughFileProvider() {
        HomeJobsTest.forgetFileProviderRoots();
        TestActivity test = savedTest();
        test.binding.shareButton.performClick();
        Intent chooser = shadowOf(test).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through a content URI whose authority is the package name.
        assertEquals(test.getPackageName(), uri.getAuthority());
        // The PNG must have been written under the cache directory's images folder before sharing.
        assertTrue(new File(test.getCacheDir(), "images/Typing Test Score.png").length() > 0);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My Typing Test Score is " + test.netSpeed + " WPM."));
    }

    @Test
    public void nextAndRestartStartFreshTestsAndBackLeaves() {
        TestActivity test = savedTest();
        String before = test.binding.paragraphText.getText().toString();
        // Next replaces the text, so the paragraph differs from the finished test's.
        test.binding.nextButton.performClick();
        assertFreshTest(test, "01:00");
        assertNotEquals(before, test.binding.paragraphText.getText().toString());

        // restart in the middle of a test stops its timer
        type(test, "x");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        test.binding.restartButton.performClick();
        // Seventy seconds is longer than the whole test, so a timer left running would have ended
        // the test and changed the display.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertFreshTest(test, "01:00");

        test.binding.backButton.performClick();
        // Back finishes the activity rather than resetting it.
        assertTrue(test.isFinishing());
    }

    // ---- 5. cadence and rating ----

    @Test
    public void interstitialComesAtCountOneThenAtFourWithTheLongerInterval() {
        // never_rate_selected keeps the rating dialog away for this whole method, so only the ad
        // cadence is under test.
        ratingPrefs().edit().putInt("test_count", 0).putBoolean("never_rate_selected", true).commit();
        savedTest();
        assertEquals(0, adsShown());
        assertEquals(1, ratingPrefs().getInt("test_count", -1));

        savedTest();          // count 1: the ad, the counter restarts
        assertEquals(1, adsShown());
        assertEquals(0, ratingPrefs().getInt("test_count", -1));
        // Showing the ad resets the counter and turns on extended_ad_interval.
        assertTrue(ratingPrefs().getBoolean("extended_ad_interval", false));

        ratingPrefs().edit().putInt("test_count", 1).commit();
        // With the longer interval, a count of 1 only advances to 2 and shows no ad.
        savedTest();          // longer interval: 1 only counts on
        assertEquals(1, adsShown());
        assertEquals(2, ratingPrefs().getInt("test_count", -1));

        // A count of 4 reaches the longer interval's threshold, so the second ad shows.
        ratingPrefs().edit().putInt("test_count", 4).commit();
        TestActivity test = savedTest();
        assertEquals(2, adsShown());
        // After the ad closes, the result of the finished test is on screen again.
        assertEquals(View.VISIBLE, test.binding.resultLayout.getVisibility());   // back after the ad
    }

    @Test
    public void noInterstitialForPremiumCustomOrCustomizedTests() {
        ratingPrefs().edit().putInt("test_count", 1).putBoolean("never_rate_selected", true).commit();
        // (the home screen's billing check would store "not premium", so the test starts as the home button does)
        RuntimeEnvironment.getApplication().getSharedPreferences("Premium", 0).edit().putBoolean("isPremium", true).commit();
        TestActivity premium = launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        typeShownWords(premium, 12);
        endTest(premium, 60);
        // At count 1 a normal test would show an ad; a premium one shows none.
        assertEquals(0, adsShown());

        RuntimeEnvironment.getApplication().getSharedPreferences("Premium", 0).edit().putBoolean("isPremium", false).commit();
        ratingPrefs().edit().putInt("test_count", 1).commit();
        TestActivity custom = customTest("abcd", 60);
        // Six right words give net 6, so this custom test is saved.
        for (int i = 0; i < 6; i++) type(custom, "abcd ");
        endTest(custom, 60);
        // is_customized marks the test as coming from the settings screen.
        Intent customized = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("is_customized", true);
        TestActivity test = launch(customized);
        typeShownWords(test, 12);
        endTest(test, 60);
        assertEquals(0, adsShown());
        // test_count stays at 1, so neither the custom nor the customized test advances the
        // cadence.
        assertEquals(1, ratingPrefs().getInt("test_count", -1));
        // Three saved tests: the premium one, the custom one and the customized one.
        assertEquals(3, history().size());
    }

    @Test
    public void unsavedTestCountsWhenItsDialogIsClosed() {
        ratingPrefs().edit().putInt("test_count", 0).commit();
        TestActivity test = launch(new Intent(RuntimeEnvironment.getApplication(), TestActivity.class));
        // One wrong word gives net 0, so the test ends with the "Score not saved" dialog.
        type(test, "x ");
        endTest(test, 60);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_but).performClick();
        // The unsaved test only counts once its dialog is closed, which also unlocks the
        // orientation.
        assertEquals(1, ratingPrefs().getInt("test_count", -1));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, test.getRequestedOrientation());

        type(test, "x ");
        endTest(test, 60);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_but).performClick();   // count 1: the ad
        assertEquals(0, ratingPrefs().getInt("test_count", -1));
        // Once shown, the interstitial is dropped, leaving interstitialAd null.
        assertNull(test.interstitialAd);
        // Closing the dialog also leaves a fresh test ready behind the ad.
        assertEquals(View.VISIBLE, test.binding.typingLayout.getVisibility());
    }

    @Test
    public void ratingDialogAfterSavedTestsUntilRatedOrNeverAgain() {
        // No rating preferences are set here, so a saved test raises the rating dialog.
        TestActivity test = savedTest();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.not_now).performClick();          // not now: asked again next time
        assertFalse(rate.isShowing());

        savedTest();
        rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((CheckBox) rate.findViewById(R.id.never_rate)).setChecked(true);
        rate.findViewById(R.id.not_now).performClick();
        assertTrue(ratingPrefs().getBoolean("never_rate_selected", false));
        savedTest();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clearing the flag brings the dialog back, so rate_now can be tried.
        ratingPrefs().edit().putBoolean("never_rate_selected", false).commit();
        test = savedTest();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate_now).performClick();
        Intent store = shadowOf(test).getNextStartedActivity();
        // Rate now opens the app's store page through ACTION_VIEW with the package id and records
        // user_rated, after which the dialog no longer appears.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + test.getPackageName(), store.getData().toString());
        assertTrue(ratingPrefs().getBoolean("user_rated", false));
        savedTest();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    private static MainActivity startHome() {
        // The splash is built with the launcher intent. The 200 ms idle lets it start the home
        // screen, which is then built from the intent the splash issued.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Runs work the home screen posted during setup before the caller clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static CustomTestSettingsActivity startCustomSettings() {
        MainActivity home = startHome();
        // The fifth option opens the custom-settings screen.
        home.binding.fifthOptionLayout.performClick();
        return Robolectric.buildActivity(CustomTestSettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** A custom test of the given text and length, started from the custom settings screen. */
    private static TestActivity customTest(String text, int seconds) {
        CustomTestSettingsActivity custom = startCustomSettings();
        custom.binding.customText.setText(text);
        // Sixty seconds is the default and needs no pick. 120 picks row 1, and every other value
        // picks row 2, the five-minute row.
        if (seconds != 60) {
            custom.binding.timeLimitView.performClick();
            pickRow(seconds == 120 ? 1 : 2);
        }
        custom.binding.startButton.performClick();
        return launch(shadowOf(custom).getNextStartedActivity());
    }

    /** A home-button test with enough right words to be saved. */
    private static TestActivity savedTest() {
        MainActivity home = startHome();
        home.binding.actionImageButton.performClick();
        TestActivity test = launch(shadowOf(home).getNextStartedActivity());
        // Typing the first 12 shown words correctly in a minute gives enough net speed to be
        // saved.
        typeShownWords(test, 12);
        endTest(test, 60);
        // Net 5 is the lowest saved score, since net 4 is not saved.
        assertTrue(test.netSpeed >= 5);
        return test;
    }

    private static TestActivity launch(Intent intent) {
        // setup takes the activity through create, start and resume; idling runs what it posted.
        TestActivity test = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = test.binding.getRoot();
        // Lays out the whole screen at a fixed 1080x1920, so later steps that measure or draw
        // views see nonzero sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return test;
    }

    private static void pickRow(int position) {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.option_list);
        // A RecyclerView creates its row views only after layout, so the list is measured and laid
        // out first. A position is valid only while that row fits within the 2000-pixel limit.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        list.getChildAt(position).performClick();
    }

    /** Types key by key into the input field, as a keyboard does. */
    private static void type(TestActivity test, String keys) {
        // Appends one character at a time so the input handling sees each key separately, as with
        // a keyboard; a space submits the word.
        for (char c : keys.toCharArray()) {
            test.binding.inputText.getText().append(c);
        }
    }

    private static void backspace(TestActivity test) {
        EditText input = test.binding.inputText;
        // Deletes the last character, so the input must not be empty.
        input.getText().delete(input.length() - 1, input.length());
    }

    private static void typeShownWords(TestActivity test, int count) {
        // Reads the words from the paragraph on screen. count must not exceed how many are shown.
        String[] shown = shownWords(test);
        for (int i = 0; i < count; i++) {
            type(test, shown[i] + " ");
        }
    }

    private static void endTest(TestActivity test, int seconds) {
        // One second past the test length makes sure the timer has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1));
    }

    private static String[] shownWords(TestActivity test) {
        // Splits on single spaces, which matches how the paragraph joins its words.
        return test.binding.paragraphText.getText().toString().split(" ");
    }

    private static void assertOnlyWordsOf(TestActivity test, int textId) {
        // The resource text is trimmed and split on any whitespace, so its words compare equal to
        // the shown ones.
        Set<String> own = new HashSet<>(Arrays.asList(test.getString(textId).trim().split("\\s+")));
        for (String word : shownWords(test)) {
            assertTrue(word, own.contains(word));
        }
    }

    private static void assertFreshTest(TestActivity test, String timer) {
        assertEquals(View.VISIBLE, test.binding.typingLayout.getVisibility());
        assertEquals(View.GONE, test.binding.resultLayout.getVisibility());
        assertEquals(View.GONE, test.binding.bottomLayout.getVisibility());
        assertEquals(timer, test.binding.timerText.getText().toString());
        assertEquals("", test.binding.inputText.getText().toString());
        // Every fresh test leaves the orientation unlocked.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, test.getRequestedOrientation());
    }

    private static Integer highlightColor(TestActivity test) {
        // Returns null when the text carries no spans or no rounded highlight; otherwise it gives
        // the first highlight's colour.
        if (!(test.binding.paragraphText.getText() instanceof Spanned)) return null;
        Spanned text = (Spanned) test.binding.paragraphText.getText();
        RoundedBackgroundSpan[] spans = text.getSpans(0, text.length(), RoundedBackgroundSpan.class);
        return spans.length == 0 ? null : spans[0].color;
    }

    private static int colorAt(TestActivity test, int index) {
        Spanned text = (Spanned) test.binding.paragraphText.getText();
        // Takes the last of the colour spans covering that character.
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    private static SharedPreferences ratingPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User Rating", Context.MODE_PRIVATE);
    }

    private static Map<String, UserTestListModel> history() {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("User Test History", 0)
                .getString("typing_test_history", "");
        // An empty stored string gives an empty map, because Gson yields null rather than a map
        // for empty input.
        if (json.isEmpty()) return new java.util.HashMap<>();
        return new Gson().fromJson(json, new TypeToken<Map<String, UserTestListModel>>() {}.getType());
    }

    private static int adsShown() {
        int count = 0;
        // Counts one shown interstitial for each log line under the tag "TAG" with that exact
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.equals("Ad showed fullscreen content.")) count++;
        }
        return count;
    }
}
