/*
 * Robolectric tests that walk the exam flow from the home screen's sixth option through
 * ExamSettingsActivity, ParaSelectionActivity and ParaTestActivity to the result. Each step clicks
 * the real buttons and passes the captured next intent to the next activity builder. The main
 * looper is idled so posted work and query callbacks finish. The checks cover extras, list rows,
 * the countdown, scoring, saved history, attempt counts, rotation and dialogs. Tests that change
 * paragraph data swap the English collection inside the FirebaseFirestore instance through
 * store(), which remembers the first value it saw so restoreParagraphs can put it back.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Exam settings -> paragraph list -> paragraph test -> result, started from the home card
 * the way the app starts them, with the paragraphs of the Firestore stand-in's data file.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {
    /**
     * Key of the English paragraph collection inside the map that store() returns.
     */
    private static final String ENGLISH = "Admin/Paragraphs/English";
    /**
     * The English collection as it was before this test's first store() call; JUnit makes a new
     * instance per test, so this starts null and stays null in tests that never call store().
     */
    private TreeMap<String, Map<String, Object>> savedEnglish;

    /**
     * Runs after every test and puts the remembered collection back, so a replaced or emptied
     * English collection does not reach later tests that use the same FirebaseFirestore instance.
     */
    @After
    public void restoreParagraphs() throws Exception {
        if (savedEnglish != null) {
            store().put(ENGLISH, savedEnglish);
        }
    }

    // ---- settings, list, test, result ----

    @Test
    public void examSettingsChoicesAndBoxesReachTheParagraphList() {
        ExamSettingsActivity settings = examSettings();
        assertEquals("English", settings.binding.languageLabel.getText().toString());
        assertEquals("10 Minutes", settings.binding.timingLabel.getText().toString());
        assertEquals(View.GONE, settings.binding.wordLimitInput.getVisibility());

        // Each label click opens a choice dialog, and pickOption taps the row at that adapter
        // position: here the second language and then the third timing.
        settings.binding.languageLabel.performClick();
        pickOption(1);
        settings.binding.timingLabel.performClick();
        pickOption(2);
        assertEquals("Hindi", settings.binding.languageLabel.getText().toString());
        assertEquals("5 Minutes", settings.binding.timingLabel.getText().toString());
        // Picking a row also closes the dialog it came from.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        settings.binding.wordLimitCheckBox.performClick();
        assertEquals(View.VISIBLE, settings.binding.wordLimitInput.getVisibility());
        assertEquals("400", settings.binding.wordLimitInput.getText().toString());
        settings.binding.highlightWordCheckBox.performClick();
        settings.binding.colorRedCheckBox.performClick();
        settings.binding.useBackspaceCheckBox.performClick();

        // Start hands the choices to ParaSelectionActivity as extras. time_duration carries
        // minutes, so the picked "5 Minutes" becomes 5, and word_limit is read from the input
        // text.
        settings.binding.startButton.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ParaSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hindi", next.getStringExtra("language"));
        assertEquals(5, next.getIntExtra("time_duration", 0));
        assertEquals(400, next.getIntExtra("word_limit", 0));
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the assert instead of passing on the default.
        assertTrue(next.getBooleanExtra("word_limit_enabled", false));
        assertTrue(next.getBooleanExtra("highlight_word", false));
        assertFalse(next.getBooleanExtra("highlight_error", true));
        assertFalse(next.getBooleanExtra("color_green", true));
        assertTrue(next.getBooleanExtra("color_red", false));
        assertFalse(next.getBooleanExtra("use_backspace", true));
        assertTrue(next.getBooleanExtra("auto_scroll", false));

        settings.binding.backButton.performClick();
        // isFinishing turns true once finish() has run, which is all the back button needs to do
        // here.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void paragraphListSelectsStartsPicksAtRandomAndGoesBack() {
        // paragraphList has already idled 600 ms, so the query result is in and the rows are laid
        // out.
        ParaSelectionActivity list = paragraphList(examSettings());
        assertFalse(list.loadingDialog.isShowing());
        RecyclerView rows = list.binding.paragraphList;
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("The Value of Daily Practice", rowText(rows, 0, R.id.para_title));
        // Details combine the word and keystroke counts from the paragraph's data; attempts read 0
        // because nothing was saved earlier in this test.
        assertEquals("Words: 1812 | Keystrokes: 9955", rowText(rows, 0, R.id.para_details));
        assertEquals("Attempts: 0", rowText(rows, 0, R.id.para_attempts));
        assertTrue(radio(rows, 0).isChecked());

        radio(rows, 2).performClick();
        // The click changes the checked row, so layOut forces a measure and layout pass that
        // applies the rebind before the radio states are read.
        layOut(rows);
        assertTrue(radio(rows, 2).isChecked());
        assertFalse(radio(rows, 0).isChecked());
        list.binding.startButton.performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals(ParaTestActivity.class.getName(), start.getComponent().getClassName());
        // The third row's key is passed on, while language and minutes come unchanged from the
        // settings (English and 10 when untouched).
        assertEquals("english 3", start.getStringExtra("selected_para_key"));
        assertEquals("English", start.getStringExtra("language"));
        assertEquals(10, start.getIntExtra("time_duration", 0));

        list.binding.randomParagraphText.performClick();
        // The random choice cannot be predicted, so only membership in the three keys is checked.
        String randomKey = shadowOf(list).getNextStartedActivity().getStringExtra("selected_para_key");
        assertTrue(randomKey, List.of("english 1", "english 2", "english 3").contains(randomKey));

        list.binding.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void paragraphTestLoadsOnceWithTheExamOptions() {
        ExamSettingsActivity settings = examSettings();
        // Hindi, the first timing choice (one minute, as the 01:00 timer shows) and the word limit
        // set to 1800, the highest accepted value.
        settings.binding.languageLabel.performClick();
        pickOption(1);
        settings.binding.timingLabel.performClick();
        pickOption(0);
        settings.binding.wordLimitCheckBox.performClick();
        settings.binding.wordLimitInput.setText("1800");
        settings.binding.highlightWordCheckBox.performClick();
        ParaTestActivity test = paragraphTest(paragraphList(settings)).get();

        assertFalse(test.loadingDialog.isShowing());
        String shown = test.binding.paragraphText.getText().toString();
        // The shown text and the words list the typing is compared against both hold exactly the
        // 1800-word limit.
        assertEquals(1800, shown.trim().split(" ").length);
        assertEquals(1800, test.words.size());
        assertTrue(shown.startsWith("समय संसार की सबसे"));
        assertEquals("01:00", test.binding.timerText.getText().toString());
        // timeDuration is in seconds: the one-minute choice becomes 60, displayed as 01:00.
        assertEquals(60, test.timeDuration);
        assertEquals(20f, test.binding.paragraphText.getTextSize(), 0.01f);
        assertEquals(test.getString(2131886388), test.binding.typingInput.getHint().toString());
        Spanned spans = (Spanned) test.binding.paragraphText.getText();
        RoundedBackgroundSpan[] highlight = spans.getSpans(0, shown.length(), RoundedBackgroundSpan.class);
        // Highlighting marks only the current word, which before typing is the first, so exactly
        // one span runs from 0 to the first word's string length.
        assertEquals(1, highlight.length);
        assertEquals(0, spans.getSpanStart(highlight[0]));
        assertEquals("समय".length(), spans.getSpanEnd(highlight[0]));
        assertFalse(test.testOver);
        // Before any keystroke the test is neither over nor running, and submit stays disabled.
        assertFalse(test.binding.startButton.isEnabled());
    }

    @Test
    public void typingStartsTheClockAndSubmitEndsTheTestEarly() {
        ParaTestActivity test = englishTest().get();
        // type replaces the whole input; the first change starts the clock and enables submit.
        type(test, firstWords(test, 3) + " ");
        assertTrue(test.running);
        assertTrue(test.binding.startButton.isEnabled());
        idle(Duration.ofSeconds(5));
        // After 5 s of a 60 s countdown, the pattern accepts 00:50 through 00:59, so the exact
        // moment a tick lands does not matter.
        assertTrue(test.binding.timerText.getText().toString().matches("00:5\\d"));

        test.binding.startButton.performClick();
        // The 100 ms idle lets the posted end-of-test UI changes run before they are checked.
        idle(Duration.ofMillis(100));
        assertTrue(test.testOver);
        assertEquals(View.GONE, test.binding.typingCard.getVisibility());
        assertEquals(View.VISIBLE, test.binding.resultCard.getVisibility());
        assertEquals("00:00", test.binding.timerText.getText().toString());
        String afterEnd = test.binding.timerText.getText().toString();
        // Three more seconds with the same timer text show that the countdown stopped when the
        // test ended.
        idle(Duration.ofSeconds(3));
        assertEquals(afterEnd, test.binding.timerText.getText().toString());
    }

    @Test
    public void zoomStaysWithinTwelveAndTwentySix() {
        ParaTestActivity test = englishTest().get();
        // Fifteen zoom-in clicks go past the upper bound, so the size clamps at 26 on both the
        // paragraph and the input; twenty zoom-outs then clamp it at 12.
        for (int i = 0; i < 15; i++) test.binding.zoomInButton.performClick();
        assertEquals(26, test.textSize);
        assertEquals(26f, test.binding.paragraphText.getTextSize(), 0.01f);
        assertEquals(26f, test.binding.typingInput.getTextSize(), 0.01f);
        for (int i = 0; i < 20; i++) test.binding.zoomOutButton.performClick();
        assertEquals(12f, test.binding.paragraphText.getTextSize(), 0.01f);
        assertEquals(12f, test.binding.typingInput.getTextSize(), 0.01f);
    }

    @Test
    public void autoScrollFollowsTheWordBeingTyped() {
        ParaTestActivity test = englishTest().get();
        // Robolectric's legacy graphics lays the paragraph out as one line, so the viewport is made
        // smaller than that line to leave room to scroll to it.
        test.binding.scrollView.getLayoutParams().height = 10;
        test.binding.scrollView.requestLayout();
        idle(Duration.ofMillis(100));
        assertEquals(0, test.binding.scrollView.getScrollY());
        // Typing 200 words moves the current word well below the 10-pixel viewport, so the view
        // has to scroll to follow it.
        type(test, firstWords(test, 200) + " ");
        // The smooth scroll advances in computeScroll, which a drawn frame would call.
        for (int i = 0; i < 40; i++) {
            idle(Duration.ofMillis(16));
            test.binding.scrollView.computeScroll();
        }
        // The target is read from the paragraph's own layout, so it holds for whichever line
        // scrollLine names: that line's top plus 5 pixels.
        assertEquals(test.binding.paragraphText.getLayout().getLineTop(test.scrollLine) + 5, test.binding.scrollView.getScrollY());
    }

    @Test
    public void withoutBackspaceADeletionIsUndone() {
        ExamSettingsActivity settings = examSettings();
        // One click turns backspace off, as in the first test, where the same click gives
        // use_backspace false.
        settings.binding.useBackspaceCheckBox.performClick();
        ParaTestActivity test = paragraphTest(paragraphList(settings)).get();
        type(test, "Learning to");
        // A shorter text is a deletion, so the activity puts back the previous "Learning to".
        type(test, "Learning t");
        assertEquals("Learning to", test.binding.typingInput.getText().toString());
        // Adding characters is still accepted when backspace is off.
        type(test, "Learning to ty");
        assertEquals("Learning to ty", test.binding.typingInput.getText().toString());
    }

    @Test
    public void backFromTheTestOpensHome() {
        ParaTestActivity test = englishTest().get();
        // The dispatcher runs the activity's back callback, which starts MainActivity and finishes
        // the test screen.
        test.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        assertTrue(test.isFinishing());
    }

    @Test
    public void aGoodResultIsSavedAndOpensItsReport() {
        // finishGoodTest types the first 20 words correctly and submits after 10 s, which gives a
        // net speed of at least 5 WPM, the level below which results are not saved.
        ParaTestActivity test = finishGoodTest(englishTest().get());
        assertEquals(View.VISIBLE, test.binding.resultCard.getVisibility());
        assertEquals(test.net + " WPM", test.binding.netSpeedText.getText().toString());
        assertTrue(test.net >= 5);
        // History is one JSON string of results keyed by test id, and the first saved result gets
        // "test 1".
        assertTrue(history().contains("\"test 1\""));
        assertEquals(View.VISIBLE, test.binding.viewReportButton.getVisibility());

        test.binding.viewReportButton.performClick();
        // The report button passes that same id on as test_id.
        Intent report = shadowOf(test).getNextStartedActivity();
        assertEquals(TestAnalysisActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("test 1", report.getStringExtra("test_id"));
    }

    @Test
    public void theSecondSavedResultAsksForARating() {
        finishGoodTest(englishTest().get());
        // The "User Rating" preferences count saved results: after one result the count is 1, and
        // the second result brings up the rating dialog.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("User Rating", Context.MODE_PRIVATE).getInt("test_count", 0));
        finishGoodTest(englishTest().get());
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Not now closes the prompt and stores first_rate_shown as true.
        rating.findViewById(R.id.not_now).performClick();
        idle(Duration.ofMillis(10));
        assertFalse(rating.isShowing());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("User Rating", Context.MODE_PRIVATE).getBoolean("first_rate_shown", false));
    }

    // ---- rules ----

    @Test
    public void wordLimitAcceptsOnlyOneHundredFiftyToEighteenHundred() {
        ExamSettingsActivity settings = examSettings();
        settings.binding.wordLimitCheckBox.performClick();
        String[] values = {"149", "150", "1800", "1801"};
        // Values on either side of both bounds: 149 and 1801 are rejected, showing the error and
        // disabling start, while 150 and 1800 are accepted.
        boolean[] accepted = {false, true, true, false};
        for (int i = 0; i < values.length; i++) {
            settings.binding.wordLimitInput.setText(values[i]);
            // The value string is used as the assert message, so a failure names the input that
            // broke.
            assertEquals(values[i], accepted[i], settings.binding.startButton.isEnabled());
            assertEquals(values[i], accepted[i] ? View.GONE : View.VISIBLE, settings.binding.wordLimitError.getVisibility());
        }
        // Unticking the box hides the input and the error and enables start again, even though
        // 1801 is still in the field.
        settings.binding.wordLimitCheckBox.performClick();
        assertTrue(settings.binding.startButton.isEnabled());
        assertEquals(View.GONE, settings.binding.wordLimitInput.getVisibility());
        assertEquals(View.GONE, settings.binding.wordLimitError.getVisibility());
    }

    @Test
    public void paragraphsAreSortedByTheNumberInTheirKey() throws Exception {
        TreeMap<String, Map<String, Object>> english = englishCopy();
        Map<String, Object> tenth = new LinkedHashMap<>(english.get("english 2"));
        tenth.put("paraKey", "english 10");
        tenth.put("paraTitle", "Tenth");
        // "english 2" is copied under "english 10". As text, "english 10" sorts before "english 2"
        // in the TreeMap, so the list showing it last proves it sorts by the number in the key.
        english.put("english 10", tenth);
        // Replaces the English collection; restoreParagraphs puts the original back after the
        // test.
        store().put(ENGLISH, english);

        RecyclerView rows = paragraphList(examSettings()).binding.paragraphList;
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("The Value of Daily Practice", rowText(rows, 0, R.id.para_title));
        assertEquals("A Visit to the Village Market", rowText(rows, 1, R.id.para_title));
        assertEquals("How Rivers Shape the Land", rowText(rows, 2, R.id.para_title));
        assertEquals("Tenth", rowText(rows, 3, R.id.para_title));
    }

    @Test
    public void attemptsAreCountedPerParagraphAndLanguageAndListed() {
        finishGoodTest(englishTest().get());
        // Two runs on the first English paragraph, one saved and one not, both count as attempts.
        finishPoorTest(englishTest().get());
        Context app = RuntimeEnvironment.getApplication();
        String english = app.getSharedPreferences("User Total Attempts", Context.MODE_PRIVATE).getString("English", "");
        // Attempts are stored per language as a JSON object that maps paragraph key to count.
        assertEquals("{\"english 1\":2}", english);

        ExamSettingsActivity hindi = examSettings();
        hindi.binding.languageLabel.performClick();
        pickOption(1);
        // The Hindi attempt goes under its own language key and leaves the English count
        // unchanged.
        finishPoorTest(paragraphTest(paragraphList(hindi)).get());
        assertEquals("{\"hindi 1\":1}", app.getSharedPreferences("User Total Attempts", Context.MODE_PRIVATE).getString("Hindi", ""));

        RecyclerView rows = paragraphList(examSettings()).binding.paragraphList;
        // The list reads the English counts: 2 for the first paragraph and 0 for the untouched
        // second.
        assertEquals("Attempts: 2", rowText(rows, 0, R.id.para_attempts));
        assertEquals("Attempts: 0", rowText(rows, 1, R.id.para_attempts));
    }

    @Test
    public void aResultBelowFiveIsNotSavedAndOkStartsAgain() {
        // Two wrong words and 40 s before submitting give a net speed under 5 WPM.
        ParaTestActivity test = finishPoorTest(englishTest().get());
        assertTrue(test.net < 5);
        // Nothing was written to the history, so the read returns its default empty string.
        assertEquals("", history());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Score not saved", ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString());

        // OK resets the screen for a new attempt: the typing card comes back, the timer returns to
        // 01:00, the input is cleared, and typing starts the clock again.
        dialog.findViewById(R.id.ok_but).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, test.binding.typingCard.getVisibility());
        assertEquals(View.GONE, test.binding.resultCard.getVisibility());
        assertEquals("01:00", test.binding.timerText.getText().toString());
        assertEquals("", test.binding.typingInput.getText().toString());
        type(test, firstWords(test, 2) + " ");
        assertTrue(test.running);
        assertTrue(test.binding.startButton.isEnabled());
    }

    @Test
    public void rotationAfterTheEndRestoresTheResult() {
        ActivityController<ParaTestActivity> controller = englishTest();
        // The result texts are captured to compare against the recreated instance.
        ParaTestActivity test = finishGoodTest(controller.get());
        String net = test.binding.netSpeedText.getText().toString();
        String keys = test.binding.keystrokesText.getText().toString();

        // recreate builds a new instance through a configuration-change cycle, so the result it
        // shows must be restored rather than kept in the old instance.
        ParaTestActivity rotated = controller.recreate().get();
        idle(Duration.ofMillis(100));
        assertNotEquals(test, rotated);
        assertEquals(View.VISIBLE, rotated.binding.resultCard.getVisibility());
        assertEquals(View.GONE, rotated.binding.typingCard.getVisibility());
        assertEquals(net, rotated.binding.netSpeedText.getText().toString());
        assertEquals(keys, rotated.binding.keystrokesText.getText().toString());
        // The timer stays at 00:00 instead of starting the countdown again.
        assertEquals("00:00", rotated.binding.timerText.getText().toString());
    }

    @Test
    public void anEmptyResultShowsTheErrorDialogWhoseOkFinishes() throws Exception {
        // An empty English collection makes the paragraph query return no documents.
        store().put(ENGLISH, emptyEnglish());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network reports Wi-Fi, so the empty result is shown as an error and not as a
        // lost connection.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        ParaSelectionActivity list = paragraphList(examSettings());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error Occurred", ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString());
        assertFalse(list.loadingDialog.isShowing());
        // OK on the error dialog finishes the list screen.
        dialog.findViewById(R.id.ok_but).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void anEmptyResultOfflineShowsNoConnectionWhoseDismissFinishes() throws Exception {
        store().put(ENGLISH, emptyEnglish());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null capabilities on the active network, no connection is reported.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);

        ParaSelectionActivity list = paragraphList(examSettings());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Internet Connection!", ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString());
        dialog.dismiss();
        // Dialog delivers its dismiss listener through a message, so a short idle is needed before
        // checking that dismissing alone finishes the screen.
        idle(Duration.ofMillis(10));
        assertTrue(list.isFinishing());
    }

    @Test
    public void aFailedQueryShowsAnErrorDialog() {
        ParaSelectionActivity list = paragraphList(examSettings());
        // Calls the list's query callback directly with no snapshot and an UNAVAILABLE error, as a
        // failed listener would receive.
        new ParaFetchCallback(list).onEvent(null,
                new FirebaseFirestoreException("unavailable", FirebaseFirestoreException.Code.UNAVAILABLE));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the error the paragraphs list is empty, even though the normal load had already
        // run.
        assertTrue(list.paragraphs.isEmpty());
    }

    @Test
    public void aListLeftBeforeItsParagraphsArriveIsNotUpdated() {
        ExamSettingsActivity settings = examSettings();
        settings.binding.startButton.performClick();
        ActivityController<ParaSelectionActivity> controller =
                Robolectric.buildActivity(ParaSelectionActivity.class, shadowOf(settings).getNextStartedActivity()).create();
        controller.destroy();
        idle(Duration.ofMillis(600));
        assertNull(controller.get().paragraphs);
    }

    @Test
    public void rotationWhileTheParagraphLoadsShowsTheParagraphNotAResult() {
        ParaSelectionActivity list = paragraphList(examSettings());
        list.binding.startButton.performClick();
        ParaTestActivity rotated = Robolectric.buildActivity(ParaTestActivity.class, shadowOf(list).getNextStartedActivity())
                .create().recreate().get();
        idle(Duration.ofMillis(100));
        assertEquals(View.GONE, rotated.binding.resultCard.getVisibility());
        assertEquals(View.VISIBLE, rotated.binding.typingCard.getVisibility());
        assertFalse(rotated.words.isEmpty());
    }

    @Test
    public void recreationDuringATestLoadsTheParagraphAgainAndStopsTheOldClock() {
        ActivityController<ParaTestActivity> controller = englishTest();
        // Typing starts the old instance's clock before recreation.
        type(controller.get(), firstWords(controller.get(), 3) + " ");
        ParaTestActivity recreated = controller.recreate().get();
        idle(Duration.ofMillis(100));
        assertFalse(recreated.words.isEmpty());
        assertFalse(recreated.testOver);
        // Seventy seconds covers the old instance's whole one-minute countdown.
        idle(Duration.ofSeconds(70));
        // the old screen's countdown did not end its test and count an attempt
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("User Total Attempts", Context.MODE_PRIVATE)
                .getString("English", ""));
        // The new instance still starts its own clock when typed into.
        type(recreated, firstWords(recreated, 2) + " ");
        assertTrue(recreated.running);
    }

    @Test
    public void wordsTypedPastTheParagraphsEndAreLeftOutOfTheScore() {
        ExamSettingsActivity settings = examSettings();
        settings.binding.wordLimitCheckBox.performClick();
        // 150 is the smallest accepted limit, which keeps the paragraph short.
        settings.binding.wordLimitInput.setText("150");
        ParaTestActivity test = paragraphTest(paragraphList(settings)).get();
        // All 150 words plus one extra; the extra word has no paragraph word to match, so
        // correctWords stays at 150.
        type(test, firstWords(test, 150) + " extra ");
        idle(Duration.ofSeconds(30));
        test.binding.startButton.performClick();
        idle(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, test.binding.resultCard.getVisibility());
        assertEquals(150, test.correctWords);
    }

    // ---- helpers ----

    private static void idle(Duration d) {
        // Advances the paused main looper's clock by d, running every task that falls due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private ExamSettingsActivity examSettings() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the home screen's posted start-up work finish before its sixth option is clicked.
        idle(Duration.ofMillis(100));
        home.binding.sixthOptionLayout.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ExamSettingsActivity.class, intent).setup().get();
    }

    private ParaSelectionActivity paragraphList(ExamSettingsActivity settings) {
        settings.binding.startButton.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        ParaSelectionActivity list = Robolectric.buildActivity(ParaSelectionActivity.class, intent).setup().get();
        // The 600 ms idle lets the paragraph query complete. layOut runs only when an adapter was
        // set, so empty or failed loads still return the list for their dialog checks.
        idle(Duration.ofMillis(600));
        if (list.binding.paragraphList.getAdapter() != null) layOut(list.binding.paragraphList);
        return list;
    }

    private ActivityController<ParaTestActivity> paragraphTest(ParaSelectionActivity list) {
        list.binding.startButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // setup drives create, start, resume and visible before the short idle lets the paragraph
        // load.
        ActivityController<ParaTestActivity> controller = Robolectric.buildActivity(ParaTestActivity.class, intent).setup();
        idle(Duration.ofMillis(100));
        return controller;
    }

    /** English, 1 minute, default boxes, the first paragraph. */
    private ActivityController<ParaTestActivity> englishTest() {
        ExamSettingsActivity settings = examSettings();
        settings.binding.timingLabel.performClick();
        pickOption(0);
        return paragraphTest(paragraphList(settings));
    }

    private ParaTestActivity finishGoodTest(ParaTestActivity test) {
        // Twenty correct words in 10 s give a net speed that the callers check is at least 5.
        type(test, firstWords(test, 20) + " ");
        idle(Duration.ofSeconds(10));
        test.binding.startButton.performClick();
        idle(Duration.ofMillis(100));
        return test;
    }

    private ParaTestActivity finishPoorTest(ParaTestActivity test) {
        // Words that match nothing, then 40 s before submitting, give a net speed that the callers
        // check is below 5.
        type(test, "wrong words ");
        idle(Duration.ofSeconds(40));
        test.binding.startButton.performClick();
        idle(Duration.ofMillis(100));
        return test;
    }

    private static void type(ParaTestActivity test, String text) {
        // setText replaces the whole input, so each call passes all text typed so far; the cursor
        // then moves to the end, as it would after real typing.
        test.binding.typingInput.setText(text);
        test.binding.typingInput.setSelection(test.binding.typingInput.length());
    }

    private static String firstWords(ParaTestActivity test, int n) {
        // Joins the first n paragraph words with single spaces; subList throws if the paragraph
        // has fewer than n words.
        return TextUtils.join(" ", test.words.subList(0, n));
    }

    private static String history() {
        // Returns "" when no result has been saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("User Test History", Context.MODE_PRIVATE)
                .getString("typing_test_history", "");
    }

    /** Taps a row of the choice dialog the last option label opened. */
    private static void pickOption(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rv = dialog.findViewById(2131296759);
        // Rows exist only after a layout pass, so without it findViewHolderForAdapterPosition
        // would return null.
        layOut(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void layOut(View view) {
        // Fixed 480 by 2000 pixel bounds give the RecyclerView room to bind the rows the checks
        // read.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private static View row(RecyclerView rows, int position) {
        // The position must be laid out; an unbound position gives a null holder and a
        // NullPointerException.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        return ((TextView) row(rows, position).findViewById(id)).getText().toString();
    }

    private static android.widget.RadioButton radio(RecyclerView rows, int position) {
        return row(rows, position).findViewById(R.id.para_radio);
    }

    @SuppressWarnings("unchecked")
    private Map<String, TreeMap<String, Map<String, Object>>> store() throws Exception {
        // Reads the private collections field of the FirebaseFirestore instance by reflection: a
        // map from collection path to documents keyed by id.
        Field field = FirebaseFirestore.class.getDeclaredField("collections");
        field.setAccessible(true);
        Map<String, TreeMap<String, Map<String, Object>>> collections =
                (Map<String, TreeMap<String, Map<String, Object>>>) field.get(FirebaseFirestore.getInstance());
        // Only the first English collection seen is kept, so a later call after a put cannot
        // overwrite the value that restoreParagraphs restores.
        if (savedEnglish == null) savedEnglish = collections.get(ENGLISH);
        return collections;
    }

    private TreeMap<String, Map<String, Object>> englishCopy() throws Exception {
        // store() is called so the original is saved first; the copy lets a test add documents
        // without changing that saved map.
        store();
        return new TreeMap<>(savedEnglish);
    }

    private TreeMap<String, Map<String, Object>> emptyEnglish() throws Exception {
        // Calls store() first, so the original is saved before the empty map replaces it.
        store();
        return new TreeMap<>();
    }
}
