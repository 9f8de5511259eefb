/*
 * Tests the learning flow from the home screen's first card to the learn screen and on to the
 * practice screen under Robolectric, reading each activity's bound views and fields directly.
 * openLearnTyping clicks the card and builds the learn activity from the intent it started.
 * openPractice then sets the practice type, difficulty and row check boxes and presses start to
 * build the practice activity. Typing is simulated by replacing the input text and idling the main
 * looper, after which the tests read the spans on the practice text to find the highlighted word
 * and the colours of finished words. The purchase client is reset before each test.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LearnJobsTest {

    @Before
    public void setUp() {
        // Reset before every test so a purchase simulated by bannerAdShownUnlessPremium is not
        // seen by later tests.
        billing.PurchaseClient.reset();
    }

    // home -> firstOptionLayout -> LearnTypingActivity
    private static LearnTypingActivity openLearnTyping() {
        // Home is built directly, not through the splash, and idled so posted work settles before
        // the card is clicked.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.binding.firstOptionLayout.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LearnTypingActivity.class.getName(), intent.getComponent().getClassName());
        LearnTypingActivity learn = Robolectric.buildActivity(LearnTypingActivity.class, intent).setup().get();
        idle();
        return learn;
    }

    // The practice screen as the start button opens it, after the given choices on the learn screen.
    private static LearningTestActivity openPractice(boolean wordPractice, boolean advanced, String... rows) {
        LearnTypingActivity learn = openLearnTyping();
        // A card is clicked only to move away from the screen's defaults, which the tests treat as
        // character practice and standard difficulty.
        if (wordPractice) learn.binding.wordPracticeCard.performClick();
        if (advanced) learn.binding.advancedCard.performClick();
        List<String> wanted = Arrays.asList(rows);
        // Every box is set explicitly, including unchecking the home row that starts checked, so
        // only the named rows are chosen.
        learn.binding.firstLessonCheckBox.setChecked(wanted.contains("Top Row"));
        learn.binding.secondLessonCheckBox.setChecked(wanted.contains("Home Row"));
        learn.binding.thirdLessonCheckBox.setChecked(wanted.contains("Bottom Row"));
        learn.binding.fourthLessonCheckBox.setChecked(wanted.contains("Number Row"));
        learn.binding.startButton.performClick();
        Intent intent = shadowOf(learn).getNextStartedActivity();
        LearningTestActivity practice = Robolectric.buildActivity(LearningTestActivity.class, intent).setup().get();
        idle();
        return practice;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(LearningTestActivity practice, String text) {
        // Replaces the whole input at once instead of typing key by key; idling runs anything the
        // change posted.
        practice.views.inputBox.setText(text);
        idle();
    }

    private static RoundedBackgroundSpan highlight(LearningTestActivity practice) {
        Spanned shown = (Spanned) practice.views.textView.getText();
        RoundedBackgroundSpan[] spans = shown.getSpans(0, shown.length(), RoundedBackgroundSpan.class);
        // Exactly one rounded highlight span may exist at a time, so a leftover span from an
        // earlier word fails here.
        assertEquals(1, spans.length);
        return spans[0];
    }

    private static int[] highlightRange(LearningTestActivity practice) {
        Spanned shown = (Spanned) practice.views.textView.getText();
        RoundedBackgroundSpan span = highlight(practice);
        // Start and end of the highlight, e.g. [0, 5] while a five-letter first word is current.
        return new int[]{shown.getSpanStart(span), shown.getSpanEnd(span)};
    }

    // Colour of the ForegroundColorSpan covering exactly start..end, or 0 when there is none.
    private static int colourAt(TextView view, int start, int end) {
        Spanned shown = (Spanned) view.getText();
        // getSpans returns every span overlapping the range, so the exact start and end check
        // keeps spans of neighbouring words out.
        for (ForegroundColorSpan span : shown.getSpans(start, end, ForegroundColorSpan.class)) {
            if (shown.getSpanStart(span) == start && shown.getSpanEnd(span) == end) {
                return span.getForegroundColor();
            }
        }
        return 0;
    }

    private static Set<String> wordsOf(String text) {
        // Trimming before splitting on runs of whitespace avoids an empty first token; the set
        // drops order and repeats, so tests compare the vocabulary, not the sequence.
        return new HashSet<>(Arrays.asList(text.trim().split("\\s+")));
    }

    @Test
    public void learnScreenRowsTogglesAndStartExtras() {
        LearnTypingActivity learn = openLearnTyping();
        int white = learn.getColor(R.color.white);
        int blue = learn.getColor(R.color.blue);
        // At first only the home row is checked and start is enabled
        assertFalse(learn.binding.firstLessonCheckBox.isChecked());
        assertTrue(learn.binding.secondLessonCheckBox.isChecked());
        assertFalse(learn.binding.thirdLessonCheckBox.isChecked());
        assertFalse(learn.binding.fourthLessonCheckBox.isChecked());
        assertTrue(learn.binding.startButton.isEnabled());

        learn.binding.wordPracticeCard.performClick();
        learn.binding.advancedCard.performClick();
        // Selected cards show white text on card_selected, the others blue text on
        // card_unselected.
        assertEquals(white, learn.binding.wordPracticeText.getCurrentTextColor());
        assertEquals(blue, learn.binding.characterPracticeText.getCurrentTextColor());
        assertEquals(white, learn.binding.advancedText.getCurrentTextColor());
        assertEquals(blue, learn.binding.standardText.getCurrentTextColor());
        assertEquals(learn.getDrawable(R.drawable.card_selected).getConstantState(),
                learn.binding.wordPracticeCard.getBackground().getConstantState());
        assertEquals(learn.getDrawable(R.drawable.card_unselected).getConstantState(),
                learn.binding.characterPracticeCard.getBackground().getConstantState());

        learn.binding.characterPracticeCard.performClick();
        learn.binding.standardCard.performClick();
        assertEquals(white, learn.binding.characterPracticeText.getCurrentTextColor());
        assertEquals(blue, learn.binding.wordPracticeText.getCurrentTextColor());
        assertEquals(white, learn.binding.standardText.getCurrentTextColor());
        assertEquals(blue, learn.binding.advancedText.getCurrentTextColor());
        // Back to word practice, so the extras below report Word Practice together with Standard.
        learn.binding.wordPracticeCard.performClick();

        learn.binding.firstLessonCheckBox.setChecked(true);
        learn.binding.fourthLessonCheckBox.setChecked(true);
        learn.binding.startButton.performClick();
        Intent intent = shadowOf(learn).getNextStartedActivity();
        assertEquals(LearningTestActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Word Practice", intent.getStringExtra("practice_type"));
        assertEquals("Standard", intent.getStringExtra("practice_difficulty"));
        // Rows arrive in the order they were checked after the home row that starts checked, not
        // in keyboard order.
        assertEquals(Arrays.asList("Home Row", "Top Row", "Number Row"), intent.getStringArrayListExtra("practice_rows"));

        learn.binding.backButton.performClick();
        assertTrue(learn.isFinishing());
    }

    @Test
    public void startButtonEnabledOnlyWhileSomeRowIsChecked() {
        LearnTypingActivity learn = openLearnTyping();
        // Start follows whether any box is checked: unchecking the home row alone disables it, and
        // checking any other row enables it again.
        learn.binding.secondLessonCheckBox.setChecked(false);
        assertFalse(learn.binding.startButton.isEnabled());
        learn.binding.fourthLessonCheckBox.setChecked(true);
        assertTrue(learn.binding.startButton.isEnabled());
        learn.binding.thirdLessonCheckBox.setChecked(true);
        learn.binding.fourthLessonCheckBox.setChecked(false);
        assertTrue(learn.binding.startButton.isEnabled());
        learn.binding.thirdLessonCheckBox.setChecked(false);
        assertFalse(learn.binding.startButton.isEnabled());
        // Once the last box is cleared the screen's lessons list is empty as well.
        assertEquals(new ArrayList<>(), learn.lessons);
    }

    @Test
    public void practiceTextFromRowsWithFirstWordHighlighted() {
        LearningTestActivity practice = openPractice(false, false, "Home Row");
        String shown = practice.views.textView.getText().toString();
        // The home row alone yields 4000 space-separated tokens, and the set comparison shows
        // every home key appears and no other key does.
        assertEquals(4000, shown.split(" ").length);
        assertEquals(wordsOf("a s d f g h j k l"), wordsOf(shown));
        assertEquals(practice.getColor(R.color.current_word_highlight), highlight(practice).color);
        assertEquals(0, highlightRange(practice)[0]);
        // The highlight runs from 0 to the length of words[0], so the words list and the shown
        // text line up from the first character.
        assertEquals(practice.words.get(0).length(), highlightRange(practice)[1]);
    }

    @Test
    public void practiceTextPerTypeAndDifficulty() {
        // character practice, standard: the plain keys of each chosen row
        LearningTestActivity practice = openPractice(false, false, "Top Row", "Number Row");
        // Two rows give the union of their keys.
        assertEquals(wordsOf("q w e r t y u i o p 1 2 3 4 5 6 7 8 9 0"), wordsOf(practice.practiceText));
        // character practice, advanced: shifted keys and symbols too
        practice = openPractice(false, true, "Bottom Row");
        assertEquals(wordsOf("z x c v b n m Z X C V B N M , . / < > ?"), wordsOf(practice.practiceText));
        // word practice, standard: the row's word list
        practice = openPractice(true, false, "Home Row");
        assertEquals(wordsOf(practice.getString(R.string.home_row_words)), wordsOf(practice.practiceText));
        for (String word : wordsOf(practice.practiceText)) {
            // Each word is also matched against the home-row letters, so any word using another
            // key fails with that word as the message.
            assertTrue(word, word.matches("[asdfghjkl]+"));
        }
        // word practice, advanced
        practice = openPractice(true, true, "Number Row", "Top Row");
        // Advanced lists for several rows are merged as the union of their separate string
        // resources.
        Set<String> expected = wordsOf(practice.getString(R.string.number_row_words_advanced));
        expected.addAll(wordsOf(practice.getString(R.string.top_row_words_advanced)));
        assertEquals(expected, wordsOf(practice.practiceText));
        // all four rows use the one all-rows list
        practice = openPractice(true, false, "Top Row", "Home Row", "Bottom Row", "Number Row");
        // Checking all four rows switches to a separate all-rows resource instead of merging the
        // four lists.
        assertEquals(wordsOf(practice.getString(R.string.all_rows_words)), wordsOf(practice.practiceText));
        practice = openPractice(true, true, "Top Row", "Home Row", "Bottom Row", "Number Row");
        assertEquals(wordsOf(practice.getString(R.string.all_rows_words_advanced)), wordsOf(practice.practiceText));
    }

    @Test
    public void typingMovesHighlightAndColoursFinishedWords() {
        LearningTestActivity practice = openPractice(true, false, "Home Row");
        String first = practice.words.get(0);
        String second = practice.words.get(1);
        // The trailing space completes the word: it is coloured, the highlight moves on and the
        // input box is emptied.
        type(practice, first + " ");
        assertEquals(practice.getColor(R.color.correct_text), colourAt(practice.views.textView, 0, first.length()));
        // The extra 1 skips the separating space, e.g. a four-letter first word puts the second
        // word at index 5.
        int start = first.length() + 1;
        assertEquals(start, highlightRange(practice)[0]);
        assertEquals(start + second.length(), highlightRange(practice)[1]);
        assertEquals("", practice.views.inputBox.getText().toString());

        // A wrong word is coloured incorrect rather than skipped, and the highlight still advances
        // by the word plus its space.
        type(practice, "wrong ");
        assertEquals(practice.getColor(R.color.incorrect_text), colourAt(practice.views.textView, start, start + second.length()));
        assertEquals(start + second.length() + 1, highlightRange(practice)[0]);
    }

    @Test
    public void wordInProgressAndBlankInput() {
        LearningTestActivity practice = openPractice(true, false, "Home Row");
        String first = practice.words.get(0);
        // A correct prefix keeps the normal highlight colour, while a character that cannot start
        // the word switches it to the incorrect highlight.
        type(practice, first.substring(0, 1));
        assertEquals(practice.getColor(R.color.current_word_highlight), highlight(practice).color);
        type(practice, "#");
        assertEquals(practice.getColor(R.color.incorrect_highlight), highlight(practice).color);
        // a lone space is cleared and nothing advances
        type(practice, " ");
        assertEquals("", practice.views.inputBox.getText().toString());
        assertEquals(0, highlightRange(practice)[0]);
        // wordIndex stays at 1 here, the same value settingsReloadsFreshText expects after a
        // reload.
        assertEquals(1, practice.wordIndex);
    }

    @Test
    public void settingsReloadsFreshText() {
        LearningTestActivity practice = openPractice(false, false, "Home Row");
        type(practice, practice.words.get(0) + " ");
        String before = practice.views.textView.getText().toString();
        // The settings button rebuilds both text and progress: new text from the same row,
        // highlight back at 0 and wordIndex back to 1.
        practice.views.settingsButton.performClick();
        idle();
        String after = practice.views.textView.getText().toString();
        assertNotEquals(before, after);
        assertEquals(4000, after.split(" ").length);
        assertEquals(wordsOf("a s d f g h j k l"), wordsOf(after));
        assertEquals(0, highlightRange(practice)[0]);
        assertEquals(1, practice.wordIndex);
    }

    @Test
    public void resultButtonSaysNotAvailableInPractice() {
        LearningTestActivity practice = openPractice(false, false, "Home Row");
        // The go button opens a dialog instead of a result screen, checked through its heading and
        // message views.
        practice.views.goButton.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Result not available", ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.diag_message_view)).getText().toString()
                .contains("not available in Practice Mode"));
    }

    @Test
    public void premiumButtonStartsPurchaseFlow() {
        LearningTestActivity practice = openPractice(false, false, "Home Row");
        // Cleared just before the click so only this purchase attempt's billing logs are searched.
        ShadowLog.clear();
        practice.views.premiumButton.performClick();
        idle();
        boolean flowEnded = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Billing Log")) {
            // The flag stays true once any billing log mentions the cancelled purchase.
            flowEnded |= item.msg.contains("Purchase Cancelled");
        }
        assertTrue(flowEnded);
    }

    @Test
    public void bannerAdShownUnlessPremium() throws Exception {
        LearningTestActivity practice = openPractice(false, false, "Home Row");
        assertEquals(View.VISIBLE, practice.views.adContainer.getVisibility());
        assertEquals(1, practice.views.adContainer.getChildCount());
        AdView ad = (AdView) practice.views.adContainer.getChildAt(0);
        // The response info is set only once an ad has loaded, so a non-null value shows a load,
        // not just an added view.
        assertNotNull(ad.getResponseInfo());
        assertEquals(View.VISIBLE, practice.views.premiumButton.getVisibility());

        // The simulated purchase is already acknowledged; after idling, the screen hides the ad
        // and the premium button and stores isPremium in the Premium preferences.
        billing.PurchaseClient.simulatePurchase("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t1\",\"purchaseState\":0,\"acknowledged\":true}");
        idle();
        assertEquals(View.GONE, practice.views.adContainer.getVisibility());
        assertEquals(View.GONE, practice.views.premiumButton.getVisibility());
        assertTrue(practice.getSharedPreferences("Premium", 0).getBoolean("isPremium", false));
    }
}
