/*
 * Robolectric tests for the saved-history screens. Each test writes finished results into the
 * "User Test History" preferences as a Gson map keyed by test id. It then opens
 * TestHistoryActivity from the home screen's secondary button and, where needed,
 * TestAnalysisActivity from a history row. The checks cover row order and tags, the analysis
 * figures and their colored spans, fonts, linked scrolling, and the banner hiding after a
 * purchase. setUp resets billing.PurchaseClient before each test.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    @Before
    public void setUp() {
        billing.PurchaseClient.reset();
    }

    // A finished test as TestTimer / ParaTestActivity build it (key "test N").
    private static UserTestListModel test(int n, String original, String typed, int timeTaken,
                                          String language, boolean exam, boolean advanced, boolean custom) {
        // Figures are fixed by position apart from n. For n = 2, gross and net become 52 and 42
        // WPM; 250, 240 and 10 are the keystrokes, 7 the corrected ones, 45 and 3 the correct and
        // wrong words, and 97.456f shows rounded as 97.46 %.
        return new UserTestListModel("test " + n, 50 + n, 40 + n, 250, 240, 10, 7, 45, 3, 97.456f, 1,
                timeTaken, original, typed, "0" + n + " Mar 2026", "10:1" + n + " AM", language, exam, advanced, custom);
    }

    private static UserTestListModel plain(int n) {
        // Matching texts, English and no kind flag, so the row shows no tag.
        return test(n, "the quick brown fox", "the quick brown fox", 60, "English", false, false, false);
    }

    // Saves the tests into "User Test History" the way TestTimer and ParaTestActivity do.
    private static void save(UserTestListModel... tests) {
        // The map is keyed by test id, so a repeated id keeps only the last model.
        HashMap<String, UserTestListModel> map = new HashMap<>();
        for (UserTestListModel model : tests) {
            map.put(model.getTestId(), model);
        }
        // commit writes synchronously, so the activity opened next reads these results.
        RuntimeEnvironment.getApplication().getSharedPreferences("User Test History", Context.MODE_PRIVATE)
                .edit().putString("typing_test_history", new Gson().toJson(map)).commit();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // home -> secondaryButton -> TestHistoryActivity
    private static TestHistoryActivity openHistory() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.binding.secondaryButton.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checks that the button targets the history screen before that screen is built from the
        // intent.
        assertEquals(TestHistoryActivity.class.getName(), intent.getComponent().getClassName());
        TestHistoryActivity history = Robolectric.buildActivity(TestHistoryActivity.class, intent).setup().get();
        idle();
        return history;
    }

    private static View row(TestHistoryActivity history, int position) {
        // Goes through the layout manager, which returns a view only for positions currently laid
        // out and null otherwise.
        return history.binding.recyclerView.getLayoutManager().findViewByPosition(position);
    }

    // history -> row of "test N" -> TestAnalysisActivity
    private static TestAnalysisActivity openAnalysis(int n) {
        TestHistoryActivity history = openHistory();
        // Position N-1 holds "test N", as rowOpensAnalysisWithTestId confirms.
        row(history, n - 1).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        TestAnalysisActivity analysis = Robolectric.buildActivity(TestAnalysisActivity.class, intent).setup().get();
        idle();
        return analysis;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String tag(TestHistoryActivity history, int position) {
        TextView tag = row(history, position).findViewById(R.id.test_tag_view);
        // A hidden tag reads as "", so untagged rows compare equal whatever stale text they hold.
        return tag.getVisibility() == View.VISIBLE ? text(tag) : "";
    }

    @Test
    public void historyListsEverySavedTestNewestAtTopWithTags() {
        // One result of each kind, in order: plain, exam, advanced and custom.
        save(plain(1), test(2, "a b", "a b", 60, "English", true, false, false),
                test(3, "a b", "a b", 60, "English", false, true, false),
                test(4, "a b", "a b", 60, "English", false, false, true));
        TestHistoryActivity history = openHistory();
        assertEquals(4, history.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(((LinearLayoutManager) history.binding.recyclerView.getLayoutManager()).getReverseLayout());
        assertTrue(row(history, 3).getTop() < row(history, 2).getTop());
        // Reverse layout draws position 0 at the bottom, so the highest position, the newest
        // result, sits at the top.
        assertTrue(row(history, 1).getTop() < row(history, 0).getTop());
        // Row 3 is test 4, whose net speed is 40 + 4 = 44.
        assertEquals("44 WPM", text(row(history, 3).findViewById(R.id.test_net_speed_view)));
        assertEquals("", tag(history, 0));
        assertEquals("Exam Mode", tag(history, 1));
        assertEquals("Advanced", tag(history, 2));
        assertEquals("Customized", tag(history, 3));
        assertEquals(View.GONE, history.binding.emptyText.getVisibility());

        history.binding.backButton.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void aRecycledRowShowsTheTagOfItsNewTest() {
        save(plain(1), test(2, "a b", "a b", 60, "English", true, false, false));
        RecyclerView list = openHistory().binding.recyclerView;
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        // One holder is bound to the untagged result and then to the exam result, as a recycled
        // row would be; the second bind must make the tag visible again.
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.test_tag_view).getVisibility());
        assertEquals("Exam Mode", text(holder.itemView.findViewById(R.id.test_tag_view)));
    }

    @Test
    public void emptyHistoryShowsEmptyText() {
        TestHistoryActivity history = openHistory();
        assertEquals(View.VISIBLE, history.binding.emptyText.getVisibility());
        // With no saved history the empty text shows and the card stays hidden.
        assertEquals(View.GONE, history.binding.emptyCard.getVisibility());
    }

    @Test
    public void rowOpensAnalysisWithTestId() {
        save(plain(1), plain(2), plain(3));
        TestHistoryActivity history = openHistory();
        row(history, 1).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        assertEquals(TestAnalysisActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("test 2", intent.getStringExtra("test_id"));
    }

    @Test
    public void analysisShowsSavedFiguresAndGoesBack() {
        // Test 2 took 135 s; net 42 and gross 52 follow from n = 2.
        save(plain(1), test(2, "the quick brown fox", "the quick brown fox", 135, "English", false, false, false));
        TestAnalysisActivity analysis = openAnalysis(2);
        assertEquals("42 WPM", text(analysis.binding.netSpeedText));
        assertEquals("52 WPM", text(analysis.binding.grossSpeedText));
        assertEquals("97.46 %", text(analysis.binding.accuracyText));
        assertEquals("7", text(analysis.binding.correctedKeystrokesText));
        assertEquals("45", text(analysis.binding.correctWordsText));
        assertEquals("3", text(analysis.binding.wrongWordsText));
        assertEquals("250  (240 | 10)", text(analysis.binding.keystrokesText));
        Spanned keystrokes = (Spanned) analysis.binding.keystrokesText.getText();
        // In "250  (240 | 10)", offset 6 lies in 240 and offset 13 in 10, colored green and red.
        assertEquals(analysis.getColor(R.color.green),
                keystrokes.getSpans(6, 7, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(analysis.getColor(R.color.red),
                keystrokes.getSpans(13, 14, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals("02 Mar 2026", text(analysis.binding.testDateText));
        assertEquals("10:12 AM", text(analysis.binding.testTimeText));
        // The duration is the stored value 1 followed by "minutes", and the 135 s time taken
        // splits into 2 min and 15 sec.
        assertEquals("1 minutes", text(analysis.binding.durationText));
        assertEquals("2 min, 15 sec", text(analysis.binding.timeTakenText));
        assertEquals(analysis.getString(R.string.practice_test), text(analysis.binding.testTypeText));
        assertEquals("the quick brown fox", text(analysis.binding.originalTextView));
        assertEquals("the quick brown fox", text(analysis.binding.typedTextView));

        assertEquals(View.VISIBLE, analysis.binding.adContainer.getVisibility());
        // The banner is an AdView child, and its non-null response info shows that an ad load was
        // answered.
        assertNotNull(((AdView) analysis.binding.adContainer.getChildAt(0)).getResponseInfo());

        analysis.binding.backButton.performClick();
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void typeLabelsPerKind() {
        // Tests 1, 2 and 3 are exam, advanced and custom. The exam screen shows n/a for corrected
        // keystrokes, while the advanced screen shows the stored 7.
        save(test(1, "a", "a", 60, "English", true, false, false),
                test(2, "a", "a", 60, "English", false, true, false),
                test(3, "a", "a", 60, "English", false, false, true));
        TestAnalysisActivity exam = openAnalysis(1);
        assertEquals(exam.getString(R.string.exam_mode), text(exam.binding.testTypeText));
        assertEquals(exam.getString(R.string.expert_practice), text(exam.binding.expertPracticeText));
        assertEquals(exam.getString(R.string.practice), text(exam.binding.practiceText));
        assertEquals(exam.getString(R.string.na), text(exam.binding.correctedKeystrokesText));
        TestAnalysisActivity advanced = openAnalysis(2);
        assertEquals(advanced.getString(R.string.advancedTest), text(advanced.binding.testTypeText));
        assertEquals(advanced.getString(R.string.expert_practice1), text(advanced.binding.expertPracticeText));
        assertEquals(advanced.getString(R.string.practice1), text(advanced.binding.practiceText));
        assertEquals("7", text(advanced.binding.correctedKeystrokesText));
        TestAnalysisActivity custom = openAnalysis(3);
        assertEquals(custom.getString(R.string.custom_text), text(custom.binding.testTypeText));
    }

    @Test
    public void timeTakenWording() {
        // 120 s divides evenly and reads as whole minutes, while 45 s reads with zero minutes plus
        // seconds.
        save(test(1, "a", "a", 120, "English", false, false, false),
                test(2, "a", "a", 45, "English", false, false, false));
        assertEquals("2 minutes", text(openAnalysis(1).binding.timeTakenText));
        assertEquals("0 min, 45 sec", text(openAnalysis(2).binding.timeTakenText));
    }

    @Test
    public void typedWordsGreenOrBoldRedAndOriginalWrongWordsMarked() {
        // The typed text misspells the second word and drops the last. Only "quikc" at offsets 4
        // to 9 is red and bold, the correct words are green, and only the matching original word
        // gets a light-red background; the missing fox gets no mark.
        save(test(1, "the quick brown fox", "the quikc brown", 60, "English", false, false, false));
        TestAnalysisActivity analysis = openAnalysis(1);
        Spanned typed = (Spanned) analysis.binding.typedTextView.getText();
        int green = analysis.getColor(R.color.green);
        int red = analysis.getColor(R.color.red);
        assertEquals(green, typed.getSpans(0, 3, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(green, typed.getSpans(10, 15, ForegroundColorSpan.class)[0].getForegroundColor());
        ForegroundColorSpan wrong = typed.getSpans(4, 9, ForegroundColorSpan.class)[0];
        assertEquals(red, wrong.getForegroundColor());
        assertEquals(4, typed.getSpanStart(wrong));
        assertEquals(9, typed.getSpanEnd(wrong));
        StyleSpan[] bold = typed.getSpans(0, typed.length(), StyleSpan.class);
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(4, typed.getSpanStart(bold[0]));

        Spanned original = (Spanned) analysis.binding.originalTextView.getText();
        CompactBackgroundSpan[] marked = original.getSpans(0, original.length(), CompactBackgroundSpan.class);
        assertEquals(1, marked.length);
        assertEquals(4, original.getSpanStart(marked[0]));
        assertEquals(9, original.getSpanEnd(marked[0]));
        assertEquals(analysis.getColor(R.color.red_light), marked[0].backgroundColor);
    }

    @Test
    public void hindiTestUsesHindiFont() {
        // The Hindi result uses the mangal font for both texts, and the English result does not.
        save(test(1, "नमस्ते दुनिया", "नमस्ते दुनिया", 60, "Hindi", false, false, false), plain(2));
        TestAnalysisActivity hindi = openAnalysis(1);
        Typeface mangal = hindi.getResources().getFont(R.font.mangal);
        assertEquals(mangal, hindi.binding.originalTextView.getTypeface());
        assertEquals(mangal, hindi.binding.typedTextView.getTypeface());
        TestAnalysisActivity english = openAnalysis(2);
        assertTrue(mangal != english.binding.typedTextView.getTypeface());
    }

    @Test
    public void scrollingOneTextScrollsTheOtherOnlyWhileTicked() {
        StringBuilder longText = new StringBuilder("start");
        // Eighty embedded line breaks make both texts tall enough to scroll.
        for (int i = 0; i < 80; i++) {
            longText.append(" word\nline");
        }
        save(test(1, longText.toString(), longText.toString(), 60, "English", false, false, false));
        TestAnalysisActivity analysis = openAnalysis(1);
        analysis.binding.firstScrollView.scrollTo(0, 120);
        // While the switch is in its opening state, scrolling either view moves the other to the
        // same offset.
        assertEquals(120, analysis.binding.secondScrollView.getScrollY());
        analysis.binding.secondScrollView.scrollTo(0, 40);
        assertEquals(40, analysis.binding.firstScrollView.getScrollY());
        // Clicking the switch unlinks the views, so each one then scrolls alone.
        analysis.binding.syncScrollSwitch.performClick();
        analysis.binding.firstScrollView.scrollTo(0, 200);
        assertEquals(40, analysis.binding.secondScrollView.getScrollY());
        analysis.binding.secondScrollView.scrollTo(0, 90);
        assertEquals(200, analysis.binding.firstScrollView.getScrollY());
    }

    @Test
    public void analysisBannerHiddenOncePremium() throws Exception {
        save(plain(1));
        TestAnalysisActivity analysis = openAnalysis(1);
        assertEquals(View.VISIBLE, analysis.binding.adContainer.getVisibility());
        // A purchase JSON is fed through the billing client; after idling, the open analysis
        // screen hides its banner.
        billing.PurchaseClient.simulatePurchase("{\"orderId\":\"GPA.2\",\"purchaseToken\":\"t2\",\"purchaseState\":0,\"acknowledged\":true}");
        idle();
        assertEquals(View.GONE, analysis.binding.adContainer.getVisibility());
    }
}
