/*
 * Runs a keyboard-row typing drill: onCreate inflates the layout, keeps the needed views in a
 * LearningTestViews holder, restores the premium flag, reads the practice type, difficulty and
 * rows from the launching Intent and then builds the text. loadPracticeText joins the row strings
 * from fixed tables or string resources, expands them through WordGenerator, splits the result
 * into words and highlights the first one. Listeners built in onCreate receive this activity, and
 * its public fields hold the drill state they share: words, wordIndex, highlightStart/End,
 * cursorPosition and wordLength. For non-premium users a banner ad is shown, and setPremium
 * toggles the ad container and the premium button.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class LearningTestActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public LearningTestViews views;
    public String practiceType;
    public String practiceDifficulty;
    /**
     * Row names from the "practice_rows" extra; each entry is used as a key into the row tables in
     * loadPracticeText, so it must match "Top Row", "Home Row", "Bottom Row" or "Number Row"
     * exactly.
     */
    public ArrayList practiceRows;
    /**
     * The practice text split on single spaces; rebuilt on every loadPracticeText call.
     */
    public ArrayList<String> words;
    public String practiceText = "";
    /**
     * After a load this is 1, pointing at the word after the one currently highlighted.
     */
    public int wordIndex = 0;
    /**
     * Character offsets in textView of the highlighted word, end exclusive; after a load they are
     * 0 and the first word's length.
     */
    public int highlightStart = 0;
    public int highlightEnd = 0;
    public int cursorPosition = 0;
    public int wordLength = 0;
    public MessageDialog messageDialog;
    public boolean isPremium = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public BillingManager billingManager;

    /**
     * Copies the current text into a SpannableStringBuilder, which keeps the spans it already has,
     * adds a foreground colour over [start, end) and writes it back; start and end must lie within
     * the text or setSpan throws.
     */
    public static void applyColorSpan(LearningTestActivity activity, int start, int end, int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(
                activity.views.textView.getText()
        );
        spannable.setSpan(
                new ForegroundColorSpan(color),
                start,
                end,
                18
        );
        activity.views.textView.setText(spannable);
    }

    // Looks up a child view of the inflated layout and fails when it is absent.
    private static View requireView(View root, int id) {
        // Searches the descendants of root for the id; requireView turns a miss into an exception
        // that names the resource.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root must be a LinearLayout, because it is cast to one
        // for setContentView.
        final View root = this.getLayoutInflater().inflate(R.layout.activity_learning_test, null, false);
        LinearLayout adContainer = (LinearLayout) requireView(root, R.id.ad_container);
        ImageButton backButton = (ImageButton) requireView(root, R.id.back_button);
        MaterialButton goButton = (MaterialButton) requireView(root, R.id.result_button);
        // Looked up without requireView, so it may be null; every later use checks for null.
        MaterialButton premiumButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.premium_button);
        ImageButton settingsButton = (ImageButton) requireView(root, R.id.settings_button);
        CardView textCard = (CardView) requireView(root, R.id.text_card);
        EditText inputBox = (EditText) requireView(root, R.id.typing_input);
        ConstraintLayout content = (ConstraintLayout) requireView(root, R.id.content_layout);
        CardView inputCard = (CardView) ViewBindings.findChildViewById(root, R.id.input_card);
        LinearLayout inputRow = (LinearLayout) requireView(root, R.id.input_row);
        View line = requireView(root, R.id.line);
        ScrollView scroll = (ScrollView) requireView(root, R.id.scroll_view);
        TextView title = (TextView) requireView(root, R.id.title_text);
        TextView text = (TextView) requireView(root, R.id.paragraph_text);

        LearningTestViews holder = new LearningTestViews();
        holder.adContainer = adContainer;
        holder.backButton = backButton;
        holder.goButton = goButton;
        holder.premiumButton = premiumButton;
        holder.settingsButton = settingsButton;
        holder.inputBox = inputBox;
        holder.line = line;
        holder.textView = text;
        // views must be assigned before setPremium and loadPracticeText run below, since both read
        // it.
        this.views = holder;
        this.setContentView((LinearLayout) root);

        this.billingManager = new BillingManager(this, this);

        getWindow().getDecorView().setSystemUiVisibility(13570);
        getWindow().setStatusBarColor(0);

        this.messageDialog = new MessageDialog(this);
        // A private preferences file that holds only the premium flag.
        this.prefs = this.getSharedPreferences("Premium", 0);

        this.prefsEditor = this.prefs.edit();
        this.isPremium = this.prefs.getBoolean("isPremium", false);

        // Writes the stored flag back and sets the ad and premium-button visibility to match it.
        this.setPremium(this.isPremium);

        final Intent intent = this.getIntent();

        // Any of these extras may be null; loadPracticeText calls equals on the type and
        // difficulty and iterates the rows, so the launching Intent must supply all three.
        this.practiceType = intent.getStringExtra("practice_type");
        this.practiceDifficulty = intent.getStringExtra("practice_difficulty");
        this.practiceRows = intent.getStringArrayListExtra("practice_rows");

        this.loadPracticeText();

        if (!this.isPremium) {
            AdView adView = new AdView(this);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float density = metrics.density;
            // Before layout the container's width is still 0, so the screen width is used instead;
            // for example, 1080 px at density 2.75 gives 392 dp.
            float adWidthPixels = this.views.adContainer.getWidth();
            if ((double) adWidthPixels == 0.0D) {
                adWidthPixels = (float) metrics.widthPixels;
            }

            // Converts pixels to dp and truncates to a whole number for the adaptive banner size.
            int adWidth = (int) ((float) ((int) (adWidthPixels / density)));
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            adView.setAdUnitId(this.getString(R.string.banner_ad_unit_id));
            // Clears the container so that only this banner is placed in it.
            this.views.adContainer.removeAllViews();
            this.views.adContainer.addView(adView);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(adView, 0));
        }

        // The watcher and each click listener receive this activity and a distinct integer code
        // for its role.
        this.views.inputBox.addTextChangedListener(new TypingTextWatcher(this, 2));

        this.views.backButton.setOnClickListener(new LearningTestClickListener(this, 0));
        this.views.settingsButton.setOnClickListener(new LearningTestClickListener(this, 1));
        this.views.goButton.setOnClickListener(new LearningTestClickListener(this, 2));
        MaterialButton makePremium = this.views.premiumButton;
        if (makePremium != null) {
            makePremium.setOnClickListener(new LearningTestClickListener(this, 3));
        }

        // The billing callback is set last, after every view and listener it could act on exists.
        this.billingManager.premiumState = new PremiumResultCallback(this, 16);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog so it is not left attached to a destroyed window.
        this.messageDialog.dismiss();
    }

    /**
     * Rebuilds the drill: collects the text for each selected row, generates the practice text
     * from it, shows it and highlights the first word; it needs practiceType, practiceDifficulty,
     * practiceRows and views to be set.
     */
    public final void loadPracticeText() {
        this.words = new ArrayList();
        this.wordIndex = 0;
        // A reload builds the text anew, not onto the previous one.
        this.practiceText = "";
        // Character tables: Standard holds only the lowercase letters or digits, while the full
        // set adds capitals and symbols.
        HashMap charStandard = new HashMap();
        charStandard.put("Top Row", "q w e r t y u i o p");
        charStandard.put("Home Row", "a s d f g h j k l");
        charStandard.put("Bottom Row", "z x c v b n m");
        charStandard.put("Number Row", "1 2 3 4 5 6 7 8 9 0");

        HashMap charFull = new HashMap();

        charFull.put(
                "Top Row",
                "q w e r t y u i o p Q W E R T Y U I O P [ ] { }");
        charFull.put(
                "Home Row",
                "a s d f g h j k l A S D F G H J K L ; ' \\ : \" |");
        charFull.put(
                "Bottom Row",
                "z x c v b n m Z X C V B N M , . / < > ?");
        charFull.put(
                "Number Row",
                "1 2 3 4 5 6 7 8 9 0 ! @ # $ % ^ & * ( ) _ +");

        HashMap wordStandard = new HashMap();

        wordStandard.put("Top Row", this.getString(R.string.top_row_words));
        wordStandard.put("Home Row", this.getString(R.string.home_row_words));
        wordStandard.put("Bottom Row", this.getString(R.string.bottom_row_words));
        wordStandard.put("Number Row", this.getString(R.string.number_row_words));

        HashMap wordOther = new HashMap();

        wordOther.put("Top Row", this.getString(R.string.top_row_words_advanced));
        wordOther.put("Home Row", this.getString(R.string.home_row_words_advanced));
        wordOther.put("Bottom Row", this.getString(R.string.bottom_row_words_advanced));
        wordOther.put("Number Row", this.getString(R.string.number_row_words_advanced));

        Iterator rowIterator = this.practiceRows.iterator();

        while (rowIterator.hasNext()) {
            Object row = rowIterator.next();

            // A type other than "Character Practice" selects words, and a difficulty other than
            // "Standard" selects the full or advanced set.
            if (this.practiceType.equals("Character Practice")) {
                if (this.practiceDifficulty.equals("Standard")) {
                    this.practiceText = this.practiceText + charStandard.get((String) row) + " ";
                } else {
                    this.practiceText = this.practiceText + charFull.get((String) row) + " ";
                }
            } else if (this.practiceDifficulty.equals("Standard")) {
                // When all four rows are selected, one combined resource replaces the text instead
                // of being concatenated; it is assigned again on each pass, so the result is the
                // same.
                if (this.practiceRows.size() != 4) {
                    this.practiceText = this.practiceText + wordStandard.get((String) row) + " ";
                } else {
                    this.practiceText = this.getString(R.string.all_rows_words);
                }
            } else if (this.practiceRows.size() != 4) {
                this.practiceText = this.practiceText + wordOther.get((String) row) + " ";
            } else {
                this.practiceText = this.getString(R.string.all_rows_words_advanced);
            }
        }

        // Drops the trailing space left by the concatenation; for example, "a s d f g h j k l "
        // becomes "a s d f g h j k l".
        this.practiceText = this.practiceText.trim();

        String sourceText = this.practiceText;

        // The joined row text serves only as the source; the generated output replaces
        // practiceText.
        this.practiceText =
                (new WordGenerator(sourceText))
                        .generate(4000, true);
        this.words = new ArrayList(Arrays.asList(this.practiceText.split(" ")));
        this.views.textView.setText(this.practiceText);
        this.highlightStart = 0;
        // The first word starts at offset 0, so its length is the end of the highlight; for "sad"
        // the range is 0 to 3.
        this.highlightEnd = this.words.get(this.wordIndex).length();
        this.cursorPosition = 0;
        this.wordLength = this.words.get(this.wordIndex).length();

        // Moves to the word that follows the highlighted one.
        ++this.wordIndex;

        highlightWord(this.highlightStart, this.highlightEnd, this.getColor(R.color.current_word_highlight));

        // Empties the input and gives it focus for the new text.
        this.views.inputBox.getText().clear();
        this.views.inputBox.requestFocus();
    }

    /**
     * Moves the single highlight: it removes the first RoundedBackgroundSpan found, then adds a
     * new one over [start, end) in the given colour.
     */
    public final void highlightWord(int start, int end, int color) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(this.views.textView.getText());

        Object[] spans = spannable.getSpans(0, spannable.length(), Object.class);

        for (int i = 0; i < spans.length; ++i) {
            Object span = spans[i];
            if (span instanceof RoundedBackgroundSpan) {
                spannable.removeSpan(span);
                // The text is set right away so the removal shows even when the method returns
                // early below.
                this.views.textView.setText(spannable);
                break;
            }
        }

        // A start at or past the end of the text leaves the text with no highlight at all.
        if (start >= spannable.length()) {
            return;
        }

        spannable.setSpan(
                new RoundedBackgroundSpan(color),
                start,
                end,
                18);

        this.views.textView.setText(spannable);
    }

    /**
     * Saves the flag asynchronously with apply, then shows or hides the premium button (when the
     * layout has one) and the ad container; prefsEditor and views must already be set.
     */
    public final void setPremium(boolean status) {
        if (status) {
            this.isPremium = true;
            this.prefsEditor.putBoolean("isPremium", true).apply();

            View premiumButton = (MaterialButton) this.views.premiumButton;
            if (premiumButton != null) {
                ((MaterialButton) premiumButton).setVisibility(View.GONE);
            }

            this.views.adContainer.setVisibility(View.GONE);
        } else {
            this.isPremium = false;
            this.prefsEditor.putBoolean("isPremium", false).apply();

            View premiumButton = (MaterialButton) this.views.premiumButton;
            if (premiumButton != null) {
                ((MaterialButton) premiumButton).setVisibility(View.VISIBLE);
            }

            this.views.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
