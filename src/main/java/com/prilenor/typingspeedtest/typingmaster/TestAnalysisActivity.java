/*
 * Builds the whole screen inside onCreate in one fixed order: it resolves the layout's views into
 * an AnalysisBinding, reads the stored premium flag and sets up the banner, then decodes the saved
 * history JSON, picks the entry for the id passed in, fills the metric fields and finally marks
 * each typed word against the original. The helpers colorTypedRange and applyPremiumState both
 * work through the binding field, and applyPremiumState also through premiumEditor, so neither may
 * run before those are assigned. After onCreate returns, the two scroll views stay linked through
 * listeners that read syncScrollSwitch, and a billing callback can still hide the banner.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.AnalysisBinding;

/**
 * Detailed view for a single saved test result.
 *
 * Loads the test from SharedPreferences using the test_id passed via intent extras,
 * displays the original text and the user's typed text (color-coded for
 * correct/incorrect words), and shows all computed metrics (WPM, accuracy, keystrokes, etc.).
 * Includes an AdMob banner shown only to non-premium users.
 */
public class TestAnalysisActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds every view used after onCreate; it is assigned before any helper method that reads it
     * is called.
     */
    public AnalysisBinding binding;
    public Gson gson;
    public SharedPreferences historyPrefs;
    public SharedPreferences premiumPrefs;
    /**
     * Used by applyPremiumState to write the premium flag back, so it must be set before that
     * method runs.
     */
    public SharedPreferences.Editor premiumEditor;
    public BillingManager billingManager;
    /**
     * Mirrors the stored premium flag; applyPremiumState updates it, while the billing callback at
     * the end of onCreate does not.
     */
    public boolean isPremium = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container; setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_test_analysis, null, false);

        // Look up the layout's views; a missing one aborts with its resource name
        LinearLayout adContainer = (LinearLayout) requireChildView(view, 2131296326);
        ImageButton backButton = (ImageButton) requireChildView(view, 2131296363);
        // Looked up only so that a layout without this view fails here; these results are not
        // passed to the binding.
        requireChildView(view, 2131296390);
        requireChildView(view, 2131296396);
        requireChildView(view, 2131296398);
        requireChildView(view, 2131296402);
        MaterialCheckBox checkBox = (MaterialCheckBox) requireChildView(view, 2131296427);
        View divider1 = requireChildView(view, 2131296479);
        View divider2 = requireChildView(view, 2131296480);
        View divider3 = requireChildView(view, 2131296481);
        View divider4 = requireChildView(view, 2131296482);
        View divider5 = requireChildView(view, 2131296483);
        View divider6 = requireChildView(view, 2131296484);
        View divider7 = requireChildView(view, 2131296485);
        View divider8 = requireChildView(view, 2131296486);
        View divider9 = requireChildView(view, 2131296487);
        View divider10 = requireChildView(view, 2131296488);
        requireChildView(view, 2131296583);
        requireChildView(view, 2131296587);
        requireChildView(view, 2131296590);
        requireChildView(view, 2131296592);
        requireChildView(view, 2131296593);
        requireChildView(view, 2131296594);
        requireChildView(view, 2131296595);
        requireChildView(view, 2131296601);
        requireChildView(view, 2131296604);
        requireChildView(view, 2131296610);
        requireChildView(view, 2131296611);
        requireChildView(view, 2131296613);
        requireChildView(view, 2131296619);
        requireChildView(view, 2131296631);
        NestedScrollView firstScrollView = (NestedScrollView) requireChildView(view, 2131296780);
        NestedScrollView secondScrollView = (NestedScrollView) requireChildView(view, 2131296781);
        TextView accuracyText = (TextView) requireChildView(view, 2131296856);
        TextView correctedKeystrokesText = (TextView) requireChildView(view, 2131296858);
        TextView correctWordsText = (TextView) requireChildView(view, 2131296866);
        TextView testDateText = (TextView) requireChildView(view, 2131296867);
        TextView durationText = (TextView) requireChildView(view, 2131296868);
        TextView grossSpeedText = (TextView) requireChildView(view, 2131296871);
        TextView keystrokesText = (TextView) requireChildView(view, 2131296873);
        TextView netSpeedText = (TextView) requireChildView(view, 2131296878);
        TextView originalTextView = (TextView) requireChildView(view, 2131296882);
        TextView expertPracticeText = (TextView) requireChildView(view, 2131296902);
        TextView practiceText = (TextView) requireChildView(view, 2131296903);
        TextView testTypeText = (TextView) requireChildView(view, 2131296904);
        TextView testTimeText = (TextView) requireChildView(view, 2131296905);
        TextView timeTakenText = (TextView) requireChildView(view, 2131296906);
        TextView typedTextView = (TextView) requireChildView(view, 2131296917);
        TextView wrongWordsText = (TextView) requireChildView(view, 2131296923);

        // The inflated root must be a LinearLayout, otherwise this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) view;
        // Views are handed to AnalysisBinding by position, so this argument order must match its
        // constructor exactly.
        binding = new AnalysisBinding(root, adContainer, backButton, checkBox,
                divider1, divider2, divider3, divider4, divider5,
                divider6, divider7, divider8, divider9, divider10,
                firstScrollView, secondScrollView, accuracyText, correctedKeystrokesText, correctWordsText,
                testDateText, durationText, grossSpeedText, keystrokesText, netSpeedText,
                originalTextView, expertPracticeText, practiceText, testTypeText, testTimeText,
                timeTakenText, typedTextView, wrongWordsText);
        setContentView(root);

        billingManager = new BillingManager(this, this);

        //make status bar dark content and transparent
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        gson = new Gson();
        // Opens the preferences file the history list screen also reads; its "typing_test_history"
        // entry holds the whole history as one JSON map.
        historyPrefs = getSharedPreferences("User Test History", MODE_PRIVATE);
        SharedPreferences.Editor historyEditor = historyPrefs.edit();

        //initializing Premium sharedPref, premium users get no ads
        premiumPrefs = getSharedPreferences("Premium", MODE_PRIVATE);
        premiumEditor = premiumPrefs.edit();
        // Defaults to false when no flag has been stored, so a first launch is treated as
        // non-premium and gets the banner.
        isPremium = premiumPrefs.getBoolean("isPremium", false);
        // Needs binding and premiumEditor already assigned; it writes the value just read back to
        // storage and sets the banner container's visibility to match.
        applyPremiumState(isPremium);


        if (!isPremium) {
            //Implement banner Ad in adaptive size here
            AdView adView = new AdView(this);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            // Before the first layout pass this width is normally 0, so the screen width below is
            // the usual source.
            float adWidthPixels = binding.adContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Adaptive banner sizes are requested in dp, so pixels are divided by density: a 1080
            // px wide screen at density 2.75 gives 392.7, truncated to 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.setAdUnitId(getString(R.string.analysis_banner_id));
            // Clearing first keeps a single banner in the container.
            binding.adContainer.removeAllViews();
            binding.adContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }



        // getStringExtra returns null when the launching intent carries no test_id.
        String testId = getIntent().getStringExtra("test_id");
        Map<String, UserTestListModel> userTestListModelMap = new HashMap<>();
        // An empty default means nothing has been saved; then all lookup and marking below is
        // skipped and the views keep their layout text.
        String json = historyPrefs.getString("typing_test_history", "");

        // Check if JSON is empty
        if (!json.isEmpty()) {
            // Define the Type for Map<String, UserTestListModel>
            Type mapType = new AnalysisHistoryToken().getType();
            // The TypeToken subclass keeps the generic map type at runtime; with a plain
            // HashMap.class Gson would build the values as generic maps rather than
            // UserTestListModel objects.
            userTestListModelMap = gson.fromJson(json, mapType);

            // A missing or unknown test_id gives null here and leaves every field unfilled.
            UserTestListModel currentTestDetails = userTestListModelMap.get(testId);
            if (currentTestDetails != null) {

                // Speeds are shown as stored, with no rounding, followed by " WPM".
                binding.netSpeedText.setText(currentTestDetails.getNetSpeed() + " WPM");
                binding.grossSpeedText.setText(currentTestDetails.getGrossSpeed() + " WPM");
                binding.correctedKeystrokesText.setText(currentTestDetails.getCorrectedKeystrokes() + "");
                // The third argument has no matching format specifier and is ignored; an accuracy
                // of 93.456 shows as "93.46 %", with the decimal separator taken from the default
                // locale.
                binding.accuracyText.setText(String.format("%.2f", currentTestDetails.getAccuracy(), "") + " %");
                binding.correctWordsText.setText(currentTestDetails.getCorrectWords() + "");
                binding.wrongWordsText.setText(currentTestDetails.getWrongWords() + "");

                // For 250 total, 240 correct and 10 wrong keystrokes this builds "250  (240 |
                // 10)"; the span offsets below are found from the bracket and bar characters in
                // it.
                String keyStrokesText = currentTestDetails.getTotalKeystrokes() + "  (" + currentTestDetails.getCorrectKeystrokes() + " | "
                        + currentTestDetails.getWrongKeystrokes() + ")";

// Create a SpannableStringBuilder to apply different styles
                SpannableStringBuilder spannableText = SpannableStringBuilder.valueOf(keyStrokesText);

// Bold the total before the brackets
                spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, keyStrokesText.indexOf("("), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

// Color the correct and wrong counts inside the brackets
                spannableText.setSpan(new ForegroundColorSpan(getColor(R.color.green)), keyStrokesText.indexOf("(") + 1, keyStrokesText.indexOf("|"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // In that example indexOf("(") is 5, so bold covers "250  " (0 to 5), green covers
                // "240 " (6 to 10) and red covers " 10" (11 to 14), each end being exclusive.
                spannableText.setSpan(new ForegroundColorSpan(getColor(R.color.red)), keyStrokesText.indexOf("|") + 1, keyStrokesText.indexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

// Set the styled text to the TextView
                binding.keystrokesText.setText(spannableText);

                binding.testDateText.setText(currentTestDetails.getTestDate());
                binding.testTimeText.setText(currentTestDetails.getTestTime());
                // The configured duration is shown in minutes exactly as stored.
                binding.durationText.setText(currentTestDetails.getDuration() + " minutes");

                // Splits the stored seconds for display: 150 gives "2 min, 30 sec", 120 gives "2
                // minutes" and 45 gives "0 min, 45 sec".
                int minutes = currentTestDetails.getTimeTakenInSeconds() / 60;
                int seconds = currentTestDetails.getTimeTakenInSeconds() % 60;
                if (seconds == 0) {
                    binding.timeTakenText.setText(minutes + " minutes");
                } else {
                    binding.timeTakenText.setText(minutes + " min, " + seconds + " sec");
                }

                // Checked first, so exam mode wins over the advanced and custom flags if more than
                // one is set.
                if (currentTestDetails.isInExamMode()) {
                    binding.testTypeText.setText(R.string.exam_mode);
                    binding.expertPracticeText.setText(R.string.expert_practice);
                    binding.practiceText.setText(R.string.practice);
                    // Overwrites the corrected keystroke count written above with the
                    // not-applicable text for exam-mode tests.
                    binding.correctedKeystrokesText.setText(R.string.na);
                } else if (currentTestDetails.isAdvanced()) {
                    binding.testTypeText.setText(R.string.advancedTest);
                    binding.expertPracticeText.setText(R.string.expert_practice1);
                    binding.practiceText.setText(R.string.practice1);
                } else if (currentTestDetails.isCustomTest()) {
                    binding.testTypeText.setText(R.string.custom_text);
                    binding.expertPracticeText.setText(R.string.expert_practice1);
                    binding.practiceText.setText(R.string.practice1);
                } else {
                    // Any test that is not exam, advanced or custom is labelled as a practice
                    // test.
                    binding.testTypeText.setText(R.string.practice_test);
                    binding.expertPracticeText.setText(R.string.expert_practice1);
                    binding.practiceText.setText(R.string.practice1);
                }
                String originalText = currentTestDetails.getOriginalText();
                binding.originalTextView.setText(originalText);
                String typedText = currentTestDetails.getTypedText();
                binding.typedTextView.setText(typedText);

                // Set font for Hindi text if needed
                if (currentTestDetails.getTestLanguage() != null && currentTestDetails.getTestLanguage().equals("Hindi")) {
                    binding.originalTextView.setTypeface(getResources().getFont(R.font.mangal));
                    binding.typedTextView.setTypeface(getResources().getFont(R.font.mangal));
                    binding.originalTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                    binding.typedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                }

                // Splitting on a single space turns runs of spaces into empty tokens; each still
                // adds one space in the offset sums below, so offsets stay aligned with the text,
                // and split drops trailing empty tokens, which never need an offset.
                List<String> originalWords = new ArrayList<>(Arrays.asList(binding.originalTextView.getText().toString().split(" ")));
                List<String> typedWords = new ArrayList<>(Arrays.asList(binding.typedTextView.getText().toString().split(" ")));

                // Compare typed words with original words one by one
                int startTypedIndex = 0; // Keep track of start index for typed text
                int startOriginalIndex = 0; // Keep track of start index for original text
                // Words are paired by position only, so one missing or extra typed word shifts
                // every later pair; typed words past the end of the original are left unmarked.
                for (int i = 0; i < typedWords.size(); i++) {
                    if (i < originalWords.size()) {
                        // Calculate start index for current word
                        if (i > 0) {
                            // Each start is the previous start plus the previous word's length
                            // plus one space: for "the cat sat" the starts are 0, 4 and 8.
                            startTypedIndex += typedWords.get(i - 1).length() + 1; // Adding 1 for the space
                            startOriginalIndex += originalWords.get(i - 1).length() + 1; // Adding 1 for the space
                        }
                        // End offsets are exclusive, so "cat" starting at 4 spans 4 to 7.
                        int endTypedIndex = startTypedIndex + typedWords.get(i).length();
                        int endOriginalIndex = startOriginalIndex + originalWords.get(i).length();



                        // trim drops leading or trailing tabs or line breaks inside a token before
                        // comparing, while case and punctuation still count; original "the cat
                        // sat" against typed "the bat sat" marks words 0 and 2 green and word 1
                        // red and bold, with "cat" highlighted in the original.
                        if (originalWords.get(i).trim().equals(typedWords.get(i).trim())) {
                            // Apply only green color to correct typed words
                            colorTypedRange(startTypedIndex, endTypedIndex, getColor(R.color.green));
                        } else {
                            // Apply bold to typed text for incorrect words
                            SpannableStringBuilder builder = new SpannableStringBuilder(binding.typedTextView.getText());
                            // Copying the current text into a new builder keeps the spans from
                            // earlier words, so colours and bold accumulate across iterations
                            // instead of replacing each other.
                            builder.setSpan(new StyleSpan(Typeface.BOLD), startTypedIndex, endTypedIndex,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            binding.typedTextView.setText(builder);

                            // Apply red for incorrect typed words
                            colorTypedRange(startTypedIndex, endTypedIndex, getColor(R.color.red));

                            // Apply highlight background for corresponding incorrect original text
                            TextView originalView = binding.originalTextView;
                            // The original text is copied the same way, so highlights from earlier
                            // mismatches are kept.
                            SpannableStringBuilder originalBuilder = new SpannableStringBuilder(originalView.getText());
                            int highlightColor = getColor(R.color.red_light);
                            CompactBackgroundSpan backgroundSpan = new CompactBackgroundSpan();
                            // The span's colour is set through its field before the span is
                            // attached.
                            backgroundSpan.backgroundColor = highlightColor;
                            // Uses the original's own offsets, which differ from the typed ones
                            // once an earlier pair had words of different lengths.
                            originalBuilder.setSpan(backgroundSpan, startOriginalIndex, endOriginalIndex,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            originalView.setText(originalBuilder);
                        }
                    }
                }
            }
        }


        // While syncScrollSwitch is checked, each view mirrors the other's scroll. The loop ends because
        // scrolling a view to the position it already has produces no further change event.
        binding.firstScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Sync the second NestedScrollView with the first NestedScrollView
            if (binding.syncScrollSwitch.isChecked()) {
                // scrollTo copies absolute pixel offsets, clamped by NestedScrollView to each
                // view's own range, so when content heights differ the two views match by offset,
                // not by proportion.
                binding.secondScrollView.scrollTo(scrollX, scrollY);
            }
        });

// Synchronize the first NestedScrollView when the second NestedScrollView is scrolled
        binding.secondScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Sync the first NestedScrollView with the second NestedScrollView
            if (binding.syncScrollSwitch.isChecked()) {
                binding.firstScrollView.scrollTo(scrollX, scrollY);
            }
        });

        binding.backButton.setOnClickListener(v->{
            finish();
        });

        binding.originalTextView.setOnTouchListener(new OffsetTouchListener(1));

        binding.typedTextView.setOnTouchListener(new ScreenTouchListener(this, 1));

        //checks again for premium
        billingManager.premiumState = (BooleanCallback) isPremium -> {
            if (isPremium) {
                binding.adContainer.setVisibility(View.GONE);
            }
        };

    }

    // Finds a view of the layout or fails with the missing view's resource name
    private static View requireChildView(View root, int id) {
        // Searches the root's children and their descendants, not the root view itself.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // getResourceName throws Resources.NotFoundException for an id unknown to the app's
            // resources, so this message is only built for ids that resolve to a name.
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    /**
     * Wraps the typed text's current content, keeping its existing spans, and adds one colour span
     * from start (inclusive) to end (exclusive); offsets must satisfy 0 <= start <= end <= text
     * length or setSpan throws IndexOutOfBoundsException, and the inclusive flags make text later
     * inserted at either edge take the colour too.
     */
    public final void colorTypedRange(int start, int end, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(binding.typedTextView.getText());
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.typedTextView.setText(builder);
    }

    /**
     * Sets the field, writes the flag with apply, which stores it asynchronously, and toggles the
     * banner container; it needs binding and premiumEditor already assigned, so it only works
     * after onCreate's setup.
     */
    public final void applyPremiumState(boolean isPremium) {
        //premium users get the ad banner hidden
        if (isPremium) {
            this.isPremium = true;
            premiumEditor.putBoolean("isPremium", true).apply();
            binding.adContainer.setVisibility(View.GONE);

        } else {
            this.isPremium = false;
            premiumEditor.putBoolean("isPremium", false).apply();

            binding.adContainer.setVisibility(View.VISIBLE);
        }

    }


}
