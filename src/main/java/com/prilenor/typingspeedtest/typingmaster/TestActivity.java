package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import databinding.ActivityTestBinding;

/**
 * The timed typing test. Its launchers (home, TestSettingsActivity, CustomTestSettingsActivity)
 * pass the settings as extras; without extras it is a basic English test of 60 seconds.
 * TypingTextWatcher (default mode) scores the words as they are typed, TestTimer counts down and
 * ends the test, TestActivityClickListener serves the buttons.
 */
public class TestActivity extends AppCompatActivity {
    public ActivityTestBinding binding;
    /** Keeps the text of the test and the typed words across a recreation. */
    public TestViewModel viewModel;

    // Settings from the launcher
    public String language;
    /** Length of the test in seconds ("time_duration_in_second"). */
    public int timeDuration;
    public boolean isAdvanced, isCustomTest, isCustomized, randomize;
    public String customText;
    public boolean highlightWord, highlightError, colorGreen, colorRed;
    /** Custom and customized tests never show the interstitial. */
    public boolean isAdFree;
    /** TestTimer hides the settings button of the result when set; no launcher sets it. */
    public boolean hideSettingsButton;

    // The text and the typing position
    public ArrayList<String> words = new ArrayList<>();
    public ArrayList<String> typedWords = new ArrayList<>();
    public int wordIndex, wordStart, wordEnd;
    public String previousText = "";
    public boolean timerStarted;
    public boolean testFinished = true;
    public CountDownTimer countDownTimer;
    public int remainingSeconds;

    // Scores
    public int correctKeystrokes, wrongKeystrokes, totalKeystrokes, deletedChars, correctWords, wrongWords;
    public int grossSpeed, netSpeed;
    public float accuracy;
    /** History key of the saved result ("test N"). */
    public String testKey;

    // Stored state
    public SharedPreferences historyPrefs, premiumPrefs, ratingPrefs;
    public SharedPreferences.Editor historyEditor, testCountEditor;
    public Gson gson;
    public boolean isPremium, extendedAdInterval, userRated, neverRateSelected;
    public int testCount;

    public MessageDialog messageDialog;
    public NonCancelableDialog loadingDialog;
    public InterstitialAd interstitialAd;
    /** Set while an interstitial hides the result, so showResultScreen leaves it to TestAdCallback. */
    public boolean adShowing;
    public ColorStateList timerCardColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Hide the navigation bar and lay the content out behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The settings screens send "test_language", the home screen "language", and the home
        // action button nothing at all.
        Intent intent = getIntent();
        language = intent.getStringExtra("test_language");
        if (language == null) language = intent.getStringExtra("language");
        if (language == null) language = "English";
        timeDuration = intent.getIntExtra("time_duration_in_second", 60);
        isAdvanced = intent.getBooleanExtra("is_advanced", false);
        isCustomTest = intent.getBooleanExtra("is_custom_test", false);
        isCustomized = intent.getBooleanExtra("is_customized", false);
        customText = intent.getStringExtra("custom_text");
        randomize = intent.getBooleanExtra("randomize", false);
        // Both settings screens start with all four boxes checked.
        highlightWord = intent.getBooleanExtra("highlight_word", true);
        highlightError = intent.getBooleanExtra("highlight_error", true);
        colorGreen = intent.getBooleanExtra("color_green", true);
        colorRed = intent.getBooleanExtra("color_red", true);
        isAdFree = isCustomTest || isCustomized;

        gson = new Gson();
        historyPrefs = getSharedPreferences("User Test History", Context.MODE_PRIVATE);
        historyEditor = historyPrefs.edit();
        ratingPrefs = getSharedPreferences("User Rating", Context.MODE_PRIVATE);
        testCountEditor = ratingPrefs.edit();
        premiumPrefs = getSharedPreferences("Premium", Context.MODE_PRIVATE);
        isPremium = premiumPrefs.getBoolean("isPremium", false);

        messageDialog = new MessageDialog(this);
        loadingDialog = new NonCancelableDialog(this);

        if (language.equals("Hindi")) {
            Typeface mangal = Typeface.create(getResources().getFont(R.font.mangal), Typeface.NORMAL);
            binding.paragraphText.setTypeface(mangal);
            binding.inputText.setTypeface(mangal);
            binding.paragraphText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            binding.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
            binding.inputText.setHint(getString(R.string.typing_hint_hindi));
        }

        if (!isPremium) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadListener(this, 1));
        }

        timerCardColor = binding.timerCard.getCardBackgroundColor();
        binding.inputText.addTextChangedListener(new TypingTextWatcher(this, 4));
        binding.backButton.setOnClickListener(new TestActivityClickListener(this, 1));
        binding.restartButton.setOnClickListener(new TestActivityClickListener(this, 2));
        binding.resultButton.setOnClickListener(new TestActivityClickListener(this, 3));
        binding.shareButton.setOnClickListener(new TestActivityClickListener(this, 4));
        // Case 0 counts the test again (TestTimer counted a saved one already), so "Next Test"
        // starts a fresh test the way the restart button does.
        binding.nextButton.setOnClickListener(new TestActivityClickListener(this, 2));
        binding.settingsButton.setOnClickListener(view -> {
            startActivity(new Intent(this, TestSettingsActivity.class));
            finish();
        });

        // A text kept from before a recreation is typed again unless that test had begun.
        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        typedWords = viewModel.getTypedWordList();
        if (viewModel.isTestStarted()) viewModel.setOriginalPara("");
        prepareTest();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.setTestStarted(timerStarted || testFinished);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) countDownTimer.cancel();
        messageDialog.dismiss();
        loadingDialog.dismiss();
    }

    /** Builds the text to type: the custom text, or the plain text for the language and level. */
    public String buildTestText() {
        // Enough words for 300 WPM over the whole test, so the list never runs out.
        int wordCount = Math.max(timeDuration / 60, 1) * 300;
        if (isCustomTest && customText != null && !customText.trim().isEmpty()) {
            return new WordGenerator(customText).generate(wordCount, randomize);
        }
        int textId;
        if (language.equals("Hindi")) {
            textId = isAdvanced ? R.string.test_text_hindi_advanced : R.string.test_text_hindi_basic;
        } else {
            textId = isAdvanced ? R.string.test_text_english_advanced : R.string.test_text_english_basic;
        }
        return new WordGenerator(getString(textId)).generate(wordCount, true);
    }

    /** Starts a fresh attempt with a new text. The orientation is left to the caller. */
    public void resetTest() {
        viewModel.setOriginalPara("");
        prepareTest();
    }

    /** The restart button: a fresh attempt, and the orientation lock of the first key released. */
    public void restartTest() {
        resetTest();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    private void prepareTest() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The input is cleared while the test counts as finished, so the watcher ignores it.
        testFinished = true;
        binding.inputText.getText().clear();
        wordIndex = 0;
        correctKeystrokes = 0;
        wrongKeystrokes = 0;
        totalKeystrokes = 0;
        deletedChars = 0;
        correctWords = 0;
        wrongWords = 0;
        grossSpeed = 0;
        netSpeed = 0;
        accuracy = 0;
        testKey = null;
        typedWords.clear();
        previousText = "";

        if (viewModel.getOriginalPara().isEmpty()) viewModel.setOriginalPara(buildTestText());
        String text = viewModel.getOriginalPara();
        words = new ArrayList<>(Arrays.asList(text.split(" ")));
        binding.paragraphText.setText(text);
        wordStart = 0;
        wordEnd = words.get(0).length();
        if (highlightWord) highlightRange(wordStart, wordEnd, getColor(R.color.current_word_highlight));

        viewModel.setRemainingTimeInSeconds(timeDuration);
        remainingSeconds = timeDuration % 60;
        binding.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", timeDuration / 60, timeDuration % 60));
        binding.timerCard.setCardBackgroundColor(timerCardColor);
        binding.typingLayout.setVisibility(View.VISIBLE);
        binding.resultLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.resultButton.setVisibility(View.VISIBLE);
        adShowing = false;

        loadPreferences();
        timerStarted = false;
        viewModel.setTestStarted(false);
        testFinished = false;
        binding.inputText.requestFocus();
    }

    public void loadPreferences() {
        testCount = ratingPrefs.getInt("test_count", 0);
        // Kept beside test_count, as ParaTestActivity keeps first_rate_shown beside it: the
        // threshold (1 or 4) must match the stored count across launches.
        extendedAdInterval = ratingPrefs.getBoolean("extended_ad_interval", false);
        userRated = ratingPrefs.getBoolean("user_rated", false);
        neverRateSelected = ratingPrefs.getBoolean("never_rate_selected", false);
    }

    /** Moves the single background highlight to start..end of the text to type. */
    public void highlightRange(int start, int end, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(binding.paragraphText.getText());
        for (RoundedBackgroundSpan span : sb.getSpans(0, sb.length(), RoundedBackgroundSpan.class)) {
            sb.removeSpan(span);
        }
        // Past the end of the text (after a line was dropped) nothing is highlighted.
        if (start < sb.length()) {
            sb.setSpan(new RoundedBackgroundSpan(color), start, Math.min(end, sb.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.paragraphText.setText(sb);
    }

    /** Removes the background highlight and keeps the word colours. */
    public void clearHighlight() {
        SpannableStringBuilder sb = new SpannableStringBuilder(binding.paragraphText.getText());
        for (RoundedBackgroundSpan span : sb.getSpans(0, sb.length(), RoundedBackgroundSpan.class)) {
            sb.removeSpan(span);
        }
        binding.paragraphText.setText(sb);
    }

    /** Colours start..end of the text to type, on top of the colours already set. */
    public void colorRange(int start, int end, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(binding.paragraphText.getText());
        if (start < sb.length()) {
            sb.setSpan(new ForegroundColorSpan(color), start, Math.min(end, sb.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.paragraphText.setText(sb);
    }

    /**
     * The history record of this test. The original text is the words scored so far, so it lines
     * up word by word with the typed text.
     */
    public UserTestListModel createTestModel(String key, float accuracy, int grossSpeed, int netSpeed, int totalKeystrokes) {
        Date date = Calendar.getInstance().getTime();
        String testDate = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
        String testTime = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
        if (accuracy < 0) accuracy = 0;
        String originalText = TextUtils.join(" ", words.subList(0, typedWords.size()));
        String typedText = TextUtils.join(" ", typedWords);
        return new UserTestListModel(key, grossSpeed, netSpeed, totalKeystrokes,
                correctKeystrokes, wrongKeystrokes, deletedChars,
                correctWords, wrongWords,
                Float.parseFloat(String.format(Locale.US, "%.2f", accuracy)),
                timeDuration / 60, timeDuration, originalText, typedText, testDate, testTime, language, false,
                isAdvanced, isCustomTest);
    }

    /**
     * Runs after TestTimer has saved a result: asks for a rating until the user has rated or
     * chosen never to be asked.
     */
    public void saveTestResult() {
        loadPreferences();
        if (!userRated && !neverRateSelected) showRatingDialog();
    }

    public void showRatingDialog() {
        if (!isFinishing() && !isDestroyed()) {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox neverRate = dialog.findViewById(R.id.never_rate);
            TextView notNow = dialog.findViewById(R.id.not_now);
            TextView rateApp = dialog.findViewById(R.id.rate_now);

            notNow.setOnClickListener(new NeverRateDialogListener(this, neverRate, dialog, 1));
            rateApp.setOnClickListener(new ActionClickListener(1, this, dialog));

            dialog.show();
        }
    }

    /**
     * The test counter reached its threshold: the counter restarts, later ads come at the longer
     * interval and the orientation is released. Unless premium, a loaded interstitial is shown;
     * after a finished test it covers the result until TestAdCallback brings it back.
     */
    public void showInterstitialAd() {
        testCountEditor.putInt("test_count", 0);
        testCountEditor.putBoolean("extended_ad_interval", true);
        testCountEditor.apply();
        testCount = 0;
        extendedAdInterval = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        if (isPremium || interstitialAd == null) return;
        if (testFinished) {
            binding.resultLayout.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            adShowing = true;
            interstitialAd.setFullScreenContentCallback(new TestAdCallback(this));
            interstitialAd.show(this);
        } else {
            // A fresh test is already on screen, so nothing is hidden or brought back.
            interstitialAd.show(this);
            interstitialAd = null;
        }
    }

    /** The last step of TestTimer.onFinish: the result replaces the typing area. */
    public static void showResultScreen(TestActivity activity) {
        activity.binding.typingLayout.setVisibility(View.GONE);
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.binding.inputText.getWindowToken(), 0);
        if (!activity.adShowing) {
            activity.binding.resultLayout.setVisibility(View.VISIBLE);
            activity.binding.bottomLayout.setVisibility(View.VISIBLE);
        }
        activity.adShowing = false;
    }
}
