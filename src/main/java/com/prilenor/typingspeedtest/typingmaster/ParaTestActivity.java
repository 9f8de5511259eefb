/*
 * Runs a timed typing test on one paragraph that is loaded from Firestore, then scores it and
 * keeps the results on the device. onCreate reads the test settings from the launching intent. If
 * the saved bundle holds a finished test, it shows those results again; otherwise it fetches the
 * paragraph text into words and wires the buttons and the typing watcher. saveScore compares the
 * typed words with the paragraph words to work out speed and accuracy. It then updates
 * per-language attempt counts and the test history, which are JSON maps in SharedPreferences, may
 * ask for a rating, and shows the results. Its public fields are the shared state for the
 * listener, watcher and callback objects, each of which is built with this activity.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.shared.DispatchHandler;
import callbacks.DispatchCallback;
import databinding.ParaTestBinding;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

/**
 * The fields are public, and onCreate passes this activity to every helper it builds, so those
 * helpers can read and change this state directly.
 */
public class ParaTestActivity extends AppCompatActivity {
    public ParaTestBinding binding;
    public String selectedParaKey;
    public String language;
    /**
     * Set from the paragraph document's numeric "attempts" field, truncated to an int.
     */
    public int attempts;
    /**
     * saveScore adds to the keystroke and word counters with +=, so they must be zeroed (as
     * resetTest does) before a test is scored again. wordLimit comes from the intent and defaults
     * to 0.
     */
    public int net, gross, totalKeystrokes, correctKeystrokes, wrongKeystrokes, correctWords, wrongWords, wordLimit;
    public boolean wordLimitEnabled, highlightWord, highlightError, colorGreen, colorRed, useBackspace, autoScroll;
    /**
     * Read from the intent with a default of 10. resetTest shows it as mm:ss of seconds, and
     * buildTestRecord stores timeDuration / 60.
     */
    public int timeDuration;
    /**
     * Percentage of counted keystrokes that were correct, from 0 to 100. It is 0 when nothing
     * counted.
     */
    public float accuracy;
    /**
     * History key of the last saved score, in the form "test N". It is set only when saveScore
     * stores a record, and it survives rotation through the saved bundle.
     */
    public String testId;
    //    Para tabs
    public ArrayList<String> words;
    //    Others
    public boolean running = false;
    public String lastText = "";
    /**
     * Applied in sp to both the paragraph and the input in onCreate.
     */
    public int textSize = 16;
    public int scale = 1;
    /**
     * Starts true, so no typing counts until the test is readied. resetTest sets it to false as
     * its last step.
     */
    public boolean testOver = true;
    public CountDownTimer countDownTimer;
    public static final int NO_RESULT = 0;
    /**
     * Four separate preference files. Each editor is created once in onCreate and reused for every
     * later apply.
     */
    public SharedPreferences historyPrefs, premiumPrefs, attemptsPrefs, ratingPrefs;
    public SharedPreferences.Editor historyEditor, premiumEditor, attemptsEditor, ratingEditor;
    public Gson gson;
    public BillingManager billingManager;
    public MessageDialog messageDialog;
    public NonCancelableDialog loadingDialog;
    public final String logTag = "Typing app log";
    /**
     * Paragraphs live in a subcollection named after the language, one document per paragraph key.
     */
    public DocumentReference paragraphsRef;
    public boolean isPremium = false;
    /**
     * Stays null until an ad has been loaded. showInterstitialAd falls back to calling saveScore
     * directly while it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Copies of the rating keys in ratingPrefs. loadPreferences refreshes them; nothing in this
     * class writes them back from these fields.
     */
    public boolean firstRateShown, userRated, neverRateSelected;
    /**
     * Number of qualifying tests since the rating dialog was last dismissed. The dialog's dismiss
     * listener resets the stored value to 0.
     */
    public int testCount;
    // Seconds of the test used so far (TestCountdownTimer) and the paragraph line auto scroll keeps
    // in view (TypingTextWatcher).
    public int elapsedSeconds, scrollLine;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ParaTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back always opens MainActivity and finishes this screen, even in the middle of a test.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent intent = new Intent(ParaTestActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Hide the navigation bar and lay the content out behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        // The Firestore reference and the billing manager are created before any paragraph request
        // or premium callback uses them.
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        paragraphsRef = firestore.document("Admin/Paragraphs");
        billingManager = new BillingManager(this, ParaTestActivity.this);

        gson = new Gson();
        historyPrefs = getSharedPreferences("User Test History", Context.MODE_PRIVATE);
        historyEditor = historyPrefs.edit();
        attemptsPrefs = getSharedPreferences("User Total Attempts", Context.MODE_PRIVATE);
        attemptsEditor = attemptsPrefs.edit();
        ratingPrefs = getSharedPreferences("User Rating", MODE_PRIVATE);
        ratingEditor = ratingPrefs.edit();
        premiumPrefs = getSharedPreferences("Premium", Context.MODE_PRIVATE);
        premiumEditor = premiumPrefs.edit();

        // Must run after ratingPrefs is assigned above, because it reads all four rating keys from
        // that file.
        loadPreferences();

        // The flag is written back with the value just read, so the "isPremium" key exists in the
        // file from here on, as false if it was missing.
        isPremium = premiumPrefs.getBoolean("isPremium", false);
        if (isPremium) {
            isPremium = true;
            premiumEditor.putBoolean("isPremium", true);
            premiumEditor.apply();
        } else {
            isPremium = false;
            premiumEditor.putBoolean("isPremium", false);
            premiumEditor.apply();
        }

        messageDialog = new MessageDialog(this);
        loadingDialog = new NonCancelableDialog(this);

        //      Para tabs
        words = new ArrayList<>();
        ArrayList<String> accWords = new ArrayList<>();

        // Retrieve data from intent
        Intent intent = getIntent();
        // Retrieve selected para key
        selectedParaKey = intent.getStringExtra("selected_para_key");
        // Retrieve language
        language = intent.getStringExtra("language");
        // Retrieve test settings
        timeDuration = intent.getIntExtra("time_duration", 10);
        // Every switch falls back to off when the extra is absent, except useBackspace and
        // autoScroll, which default to on.
        wordLimit = intent.getIntExtra("word_limit", 0);
        wordLimitEnabled = intent.getBooleanExtra("word_limit_enabled", false);
        highlightWord = intent.getBooleanExtra("highlight_word", false);
        highlightError = intent.getBooleanExtra("highlight_error", false);
        colorGreen = intent.getBooleanExtra("color_green", false);
        colorRed = intent.getBooleanExtra("color_red", false);
        useBackspace = intent.getBooleanExtra("use_backspace", true);
        autoScroll = intent.getBooleanExtra("auto_scroll", true);

        // Only a finished test is restored. Its counters come from the saved bundle and its
        // results are shown again without reloading the paragraph. Otherwise the paragraph is
        // loaded as on a first start. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getBoolean("test_over")) {
            boolean testOver = savedInstanceState.getBoolean("test_over");
            if (testOver) {
                testId = savedInstanceState.getString("test_id");
                this.testOver = savedInstanceState.getBoolean("test_over");
                net = savedInstanceState.getInt("net_speed");
                gross = savedInstanceState.getInt("gross_speed");
                totalKeystrokes = savedInstanceState.getInt("total_keystrokes");
                correctKeystrokes = savedInstanceState.getInt("correct_keystrokes");
                wrongKeystrokes = savedInstanceState.getInt("wrong_keystrokes");
                accuracy = savedInstanceState.getFloat("accuracy");
                correctWords = savedInstanceState.getInt("correct_words");
                wrongWords = savedInstanceState.getInt("wrong_words");

                // Rebuilds the finished-test screen: the timer shows 00:00, the typing card and
                // start button are hidden, and the result card and report button are shown.
                binding.timerText.setText("00:00");
                binding.typingCard.setVisibility(View.GONE);
                binding.startButton.setVisibility(View.GONE);
                binding.resultCard.setVisibility(View.VISIBLE);
                binding.viewReportButton.setVisibility(View.VISIBLE);

                //            Restyle the timer for the completed test
                int strokeWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

                GradientDrawable drawable = (GradientDrawable) binding.timerLayout.getBackground();
                // mutate gives this view its own copy of the background's state, so the grey
                // stroke and transparent fill do not change other views that share the same
                // drawable resource.
                drawable.mutate();
                drawable.setStroke(strokeWidthPx, getColor(R.color.grey));
                drawable.setColor(Color.TRANSPARENT);

                binding.timerText.setTextColor(getColor(R.color.grey));
                binding.timerText.setMaxLines(2);

                // Full width, wrap height and a weight of 0, so the header stops stretching inside
                // its parent.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        0f
                );

                binding.headerLayout.setLayoutParams(layoutParams);
                // The 20dp top margin is set on the same params object the header now holds, so it
                // takes effect at the next layout.
                layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

                showResults(net, gross, totalKeystrokes, correctKeystrokes, wrongKeystrokes, accuracy, correctWords, wrongWords);
            }
        } else {
            // The loading dialog stays up until Firestore answers; the success listener and every
            // failure branch dismiss it.
            loadingDialog.show();
            // Premium users get no interstitial request. The load listener receives this activity.
            if (!isPremium) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadListener(ParaTestActivity.this, 0));
            }

            // Start stays disabled and grey while the paragraph is fetched.
            binding.startButton.setEnabled(false);
            binding.startButton.setBackgroundColor(getColor(R.color.grey));

            // Document path is Admin/Paragraphs/<language>/<selectedParaKey>.
            paragraphsRef.collection(language).document(selectedParaKey).get()
                    .addOnSuccessListener(snapshot -> {
                        loadingDialog.dismiss();
                        if (snapshot.exists()) {
                            String paragraph = snapshot.getString("text");
                            // Scanner splits on any run of whitespace, so newlines, tabs and
                            // double spaces all become single word breaks. Each word is appended
                            // with one trailing space. requireNonNull throws if the document has
                            // no "text" field.
                            Scanner wordScanner = new Scanner(Objects.requireNonNull(paragraph));

                            while (wordScanner.hasNext()) {
                                String word = wordScanner.next();
                                words.add(word);
                                binding.paragraphText.append(word + " ");
                            }
                            // Throws if the document has no numeric "attempts" field.
                            attempts = Objects.requireNonNull(snapshot.getDouble("attempts")).intValue();
                        }
                    })
                    // The paragraph loader runs after the lambda above: it sets the text and words
                    // again (with the word limit), so the paragraph shows once, and readies the test.
                    .addOnSuccessListener(new DispatchHandler(this, 0))
                    .addOnFailureListener(error -> {
                        // The three branches differ only in the toast text, and each one dismisses
                        // the loading dialog first.
                        if (error instanceof FirebaseFirestoreException && ((FirebaseFirestoreException) error).getCode() == FirebaseFirestoreException.Code.NOT_FOUND) {
                            // Handle document not found error
                            loadingDialog.dismiss();
                            Toast.makeText(ParaTestActivity.this, "Failed to retrieve score. Please try again!", Toast.LENGTH_LONG).show();
                        } else if (error instanceof FirebaseFirestoreException && ((FirebaseFirestoreException) error).getCode() == FirebaseFirestoreException.Code.UNAVAILABLE) {
                            // Handle network error
                            loadingDialog.dismiss();
                            Toast.makeText(ParaTestActivity.this, "Network not available", Toast.LENGTH_LONG).show();
                        } else {
                            // Handle other errors
                            loadingDialog.dismiss();
                            Toast.makeText(ParaTestActivity.this, "An error occurred", Toast.LENGTH_LONG).show();
                        }
                    });
        }

        // All buttons share the ParaTestActionListener class, and each button gets its own code.
        binding.backButton.setOnClickListener(new ParaTestActionListener(this, 1));

        // Registered on both paths, so the watcher is in place when resetTest or the start button
        // readies a new test.
        binding.typingInput.addTextChangedListener(new TypingTextWatcher(this, 3));

        binding.startButton.setOnClickListener(new ParaTestActionListener(this, 2));

        binding.paragraphText.setTextSize(textSize);
        binding.typingInput.setTextSize(textSize);

        //   Hide the status bar in landscape
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        binding.zoomOutButton.setOnClickListener(new ParaTestActionListener(this, 3));

        binding.zoomInButton.setOnClickListener(new ParaTestActionListener(this, 4));

        binding.viewReportButton.setOnClickListener(new ParaTestActionListener(this, 5));

        binding.restartButton.setOnClickListener(new ParaTestActionListener(this, 6));

        // Assigned last, after every view listener is in place.
        billingManager.premiumState = new DispatchCallback(this, 14);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialogs are dismissed here so their windows do not outlive the activity, and a
        // running countdown stops so it cannot end the test of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        messageDialog.dismiss();
        loadingDialog.dismiss();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onCreate. The counters are only used there when test_over is
        // true, which it is only while a result is shown (before the paragraph is readied testOver
        // is true too).
        outState.putString("test_id", testId);
        // The flag is stored as true only while the result card is visible. A rotation during
        // loading or typing therefore loads the paragraph again instead of restoring counters.
        outState.putBoolean("test_over", testOver && binding.resultCard.getVisibility() == View.VISIBLE);
        outState.putInt("net_speed", net);
        outState.putInt("gross_speed", gross);
        outState.putInt("total_keystrokes", totalKeystrokes);
        outState.putInt("correct_keystrokes", correctKeystrokes);
        outState.putInt("wrong_keystrokes", wrongKeystrokes);
        outState.putFloat("accuracy", accuracy);
        outState.putInt("correct_words", correctWords);
        outState.putInt("wrong_words", wrongWords);
    }

    /**
     * Scores the typed text against the paragraph. timeUsed is in seconds and becomes minutes
     * here; for example, 30 seconds gives 0.5. It adds onto the existing counters, so it must run
     * once per test.
     */
    public final void saveScore(int timeUsed) {
        int expectedTotalKeyStrokes;
        float time = timeUsed / 60.0f;

        StringBuilder expectedText = new StringBuilder();
        String text = binding.typingInput.getText().toString();
        if (!words.isEmpty()) {
            // The loop bound is the number of spaces in the trimmed input, so it runs once per
            // typed word. For example, "the cat sat" has 2 spaces, so the first 3 paragraph words
            // become the expected words. Words typed past the paragraph's end have none.
            for (int i = 0; i <= text.trim().length() - text.trim().replace(" ", "").length() && i < words.size(); i++)
                expectedText.append(words.get(i)).append(" ");
        }
        // An empty expectedText still gives one element, since "".split(" ") returns [""], so the
        // loop below runs at least once.
        String[] expectedWordArray = expectedText.toString().trim().split(" ");
        List<String> expectedWords = Arrays.asList(expectedWordArray);
        // Splitting on single spaces keeps empty strings between double spaces, so those count as
        // typed words that match nothing.
        String[] actualWordArray = text.trim().split(" ");
        List<String> actualWords = Arrays.asList(actualWordArray);

        // Each finished word counts its length plus one for the space. A last word with no space
        // after it counts only its letters and no whole word. Example: "the cat" against "the cat
        // sat" gives "the" 4 keystrokes and one correct word, and "cat" 3 keystrokes and no word,
        // for 7 in all.
        for (int i = 0; i < expectedWords.size(); i++) {
            if (actualWords.get(i).equals(expectedWords.get(i))) {
                if ((i == expectedWords.size() - 1) && !String.valueOf(text.charAt(text.length() - 1)).equals(" "))
                    correctKeystrokes += expectedWords.get(i).length();
                else
                {
                    correctKeystrokes += expectedWords.get(i).length() + 1;
                    correctWords++;
                }
            } else {
                // Leaves without any result screen, saved score or attempt count.
                if (text.isEmpty()) {
                    // No result
                    return;
                }
                if ((i == expectedWords.size() - 1) && !String.valueOf(text.charAt(text.length() - 1)).equals(" "))
                    wrongKeystrokes += expectedWords.get(i).length();
                else
                {
                    wrongKeystrokes += expectedWords.get(i).length() + 1;
                    wrongWords++;
                }
            }
        }

        // Only keystrokes of the expected words are counted, so extra characters inside a typed
        // word do not add to the total.
        expectedTotalKeyStrokes = correctKeystrokes + wrongKeystrokes;
        totalKeystrokes = expectedTotalKeyStrokes;

        // Keystrokes are turned into whole words before dividing by the time
        gross = (int) (expectedTotalKeyStrokes / 5 / time);
        // Each wrong word costs one word per minute. In the example above, one wrong word gives 54
        // - 1 / 0.5 = 52 net.
        net = (int) (gross - wrongWords / time);
        accuracy = (float) (correctKeystrokes * 100) / expectedTotalKeyStrokes;

        // Ensure that the net speed is not negative
        if (net < 0) net = 0;
        // With no counted keystrokes, gross is 0 and the 0 / 0 accuracy is replaced by 0.
        if (gross == 0) {
            net = 0;
            accuracy = 0;
        }

        // One JSON map per language, from paragraph key to attempt count, stored under the
        // language name. Every scored test adds an attempt, even one whose score is not saved.
        String savedUserAttempts = attemptsPrefs.getString(language, "");

//         Populate the HashMap with test data
        Map<String, Integer> attemptMap = new HashMap<>();

        if (savedUserAttempts.isEmpty()) {
            // File has no data
            int attemptCount = 1;
            attemptMap.put(selectedParaKey, attemptCount);

            String attemptsJson = gson.toJson(attemptMap);
            attemptsEditor.putString(language, attemptsJson);
            attemptsEditor.apply();

            loadingDialog.dismiss();
        } else {
            // File has some data
            Type type = new TypeToken<HashMap<String, Integer>>() {
            }.getType();

            // Gson reads the stored JSON back into a map of the same shape, which is then changed
            // and written over the old value.
            Map<String, Integer> attemptsMap = gson.fromJson(savedUserAttempts, type);

            if (attemptsMap.containsKey(selectedParaKey)) {
                int attemptCount = Objects.requireNonNull(attemptsMap.get(selectedParaKey)) + 1;
                attemptsMap.replace(selectedParaKey, attemptCount);
            } else {
                int attemptCount = 1;
                attemptsMap.put(selectedParaKey, attemptCount);
            }

            String attemptsJson = gson.toJson(attemptsMap);
            attemptsEditor.putString(language, attemptsJson);
            attemptsEditor.apply();

            loadingDialog.dismiss();
        }

        // Only a net of 5 WPM or more is stored in the history. The same limit hides the report
        // button in showResults.
        if (net >= 5) {
            // History is one JSON map from "test N" to a UserTestListModel, kept under a single
            // key.
            String savedUserHistory = historyPrefs.getString("typing_test_history", "");

            // Create a HashMap to store the test data
            Map<String, UserTestListModel> userHistoryMap = new HashMap<>();

            // Populate the HashMap with test data
            if (savedUserHistory.isEmpty()) {
                // File has no data
                buildTestRecord("test 1").getAccuracy();
                testId = "test 1";
                userHistoryMap.put("test 1", buildTestRecord("test 1"));

                String historyJson = gson.toJson(userHistoryMap);
                historyEditor.putString("typing_test_history", historyJson);
                historyEditor.apply();

                loadingDialog.dismiss();
            } else {
                // File has some data
                Type type = new TypeToken<HashMap<String, UserTestListModel>>() {
                }.getType();

                Map<String, UserTestListModel> historyMap = gson.fromJson(savedUserHistory, type);

                // The new id follows from the entry count. Example: 3 stored tests give "test 4".
                int testNumber = historyMap.size() + 1;
                testId = "test " + testNumber;
                historyMap.put("test " + testNumber, buildTestRecord("test " + testNumber));

                String historyJson = gson.toJson(historyMap);
                historyEditor.putString("typing_test_history", historyJson);
                historyEditor.apply();

                loadingDialog.dismiss();
            }

            // Reloads the rating keys, because the dismiss listener of an earlier rating dialog
            // may have changed them.
            loadPreferences();
            // Trace: the count starts at 0. Before the first prompt, the first qualifying test
            // stores 1 and the next one shows the dialog. Dismissing it stores first_rate_shown
            // and a count of 0, so after that the dialog shows on every third qualifying test.
            if (userRated || neverRateSelected) return;
            if (firstRateShown) {
                if (testCount == 2) {
                    if (!isFinishing() && !isDestroyed()) // Ensure the activity is valid

                        showRatingDialog();
                } else {
                    ratingEditor.putInt("test_count", testCount + 1);
                    ratingEditor.apply();
                }
            } else {
                if (testCount == 1) {
                    if (!isFinishing() && !isDestroyed()) // Ensure the activity is valid

                        showRatingDialog();
                } else {
                    ratingEditor.putInt("test_count", testCount + 1);
                    ratingEditor.apply();
                }
            }
        } else {
            // A low score hides the report button and shows a notice whose button is handled by
            // the shared listener with code 0.
            binding.viewReportButton.setVisibility(View.GONE);
            messageDialog.showDialog("Score not saved", "Are you OK? You have scored very less." +
                    " Therefore, your Typing Test score has not been saved.", "", "OK", new ParaTestActionListener(this, 0));
        }

        // Runs on both branches, so the result card is filled whether or not the score was saved.
        showResults(net, gross, totalKeystrokes, correctKeystrokes, wrongKeystrokes, accuracy, correctWords, wrongWords);
    }

    /**
     * Starts the same paragraph again on this screen after "Score not saved": the counters saveScore
     * adds onto are zeroed, the paragraph loses its colours, the clock shows the full time again and
     * the end-of-test look of the timer is undone. timeDuration is already in seconds here.
     */
    public final void resetTest() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // testOver is still true, so the watcher ignores this change.
        binding.typingInput.getText().clear();
        net = 0;
        gross = 0;
        accuracy = 0;
        totalKeystrokes = 0;
        correctKeystrokes = 0;
        wrongKeystrokes = 0;
        correctWords = 0;
        wrongWords = 0;
        lastText = "";
        running = false;
        elapsedSeconds = 0;
        scrollLine = 0;
        // Rebuilds the paragraph as a plain joined string, which drops every colour and highlight
        // span. Unlike the text built in onCreate, it has no trailing space.
        binding.paragraphText.setText(TextUtils.join(" ", words));
        if (highlightWord) {
            // Highlights characters 0 to the length of the first word. words must not be empty
            // here.
            applyHighlight(this, 0, words.get(0).length(), getColor(R.color.current_word_highlight));
        }
        binding.scrollView.scrollTo(0, 0);
        // Minutes and seconds from a count of seconds; for example, 90 shows as "01:30".
        binding.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", timeDuration / 60, timeDuration % 60));
        binding.timerText.setTextColor(getColor(R.color.tc_dark));
        binding.timerText.setMaxLines(1);
        // Setting the resource replaces the mutated grey drawable with a fresh background.
        binding.timerLayout.setBackgroundResource(R.drawable.timer_background);
        // New params without a weight or margin undo the header layout of a finished test.
        binding.headerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        binding.typingCard.setVisibility(View.VISIBLE);
        binding.startButton.setVisibility(View.VISIBLE);
        // Start is disabled and grey again, as in onCreate before a paragraph is ready.
        binding.startButton.setEnabled(false);
        binding.startButton.setBackgroundColor(getColor(R.color.grey));
        binding.resultCard.setVisibility(View.GONE);
        binding.viewReportButton.setVisibility(View.GONE);
        binding.typingInput.requestFocus();
        // The first keystroke locked the orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        testOver = false;
    }

    /**
     * Missing keys read as false, and as 0 for the count.
     */
    public final void loadPreferences() {
        neverRateSelected = ratingPrefs.getBoolean("never_rate_selected", false);
        firstRateShown = ratingPrefs.getBoolean("first_rate_shown", false);
        userRated = ratingPrefs.getBoolean("user_rated", false);
        testCount = ratingPrefs.getInt("test_count", 0);
    }

    public final UserTestListModel buildTestRecord(String testName) {
        StringBuilder expectedParaWords = new StringBuilder();
        String typedParaWords;

        // Reads the same input text that saveScore scored, so it must run before the input is
        // cleared.
        String text = binding.typingInput.getText().toString();
        // The expected text is rebuilt with the same word count rule as saveScore, so the record
        // holds as many paragraph words as were typed (at most the whole paragraph).
        for (int i = 0; i <= text.trim().length() - text.trim().replace(" ", "").length() && i < words.size(); i++)
            expectedParaWords.append(words.get(i)).append(" ");

        typedParaWords = binding.typingInput.getText().toString();

        // Date and time come from the device clock, formatted for the default locale.
        final Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        String testDate = dateFormat.format(date);

        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String testTime = timeFormat.format(date);

        // Clamps the stored accuracy at 0, which also changes the field itself.
        if (accuracy < 0) accuracy = 0;

        // Arguments are positional and must follow the constructor order. The accuracy is rounded
        // to two decimals with Locale.US so parseFloat always sees a dot; for example, 87.456
        // becomes 87.46.
        return new UserTestListModel(testName, gross, net, totalKeystrokes,
                correctKeystrokes, wrongKeystrokes, 0,
                correctWords, wrongWords,
                Float.parseFloat(String.format(Locale.US, "%.2f", accuracy)),
                timeDuration / 60, elapsedSeconds, expectedParaWords.toString().trim(),
                typedParaWords.toString().trim(), testDate, testTime, language, true,
                false, false);
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid", "UseCompatLoadingForColorStateLists"})
    public final void showResults(int resultNet, int resultGross, int resultTotal, int resultCorrect,
                             int resultWrong, float resultAccuracy, int correctWords, int wrongWords) {
        // Net speed is shown twice, once as the headline result and once in the net row.
        binding.resultSpeedText.setText(resultNet + " WPM");
        binding.netSpeedText.setText(resultNet + " WPM");
        binding.grossSpeedText.setText(resultGross + " WPM");
        binding.accuracyText.setText(String.format(Locale.getDefault(), "%.2f", resultAccuracy, "") + " %");
        binding.correctWordsText.setText(correctWords + "");
        binding.wrongWordsText.setText(wrongWords + "");

        // Example: 137, 120 and 17 give "137  (120 | 17)". Bold covers "137  " up to the
        // parenthesis, the dark colour covers "120 ", and the error colour covers " 17". The spans
        // rely on '(', '|' and ')' each appearing once.
        String keystrokesText = resultTotal + "" + "  (" + resultCorrect + " | " + resultWrong + ")";
        Spannable spannable = SpannableStringBuilder.valueOf(keystrokesText);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, keystrokesText.indexOf("("),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.tc_dark)), keystrokesText.indexOf("(") + 1,
                keystrokesText.indexOf("|"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.incorrect_text)),
                keystrokesText.indexOf("|") + 1,
                keystrokesText.indexOf(")"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.keystrokesText.setText(spannable);

        // INVISIBLE hides the report button but keeps its space in the layout.
        if (resultNet < 5) binding.viewReportButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the rating dialog each time it is called. The dismiss listener runs on every
     * dismissal, including back and the button handlers closing it, and each one stores
     * first_rate_shown and resets test_count to 0.
     */
    public final void showRatingDialog() {
        if (!isFinishing() && !isDestroyed()) // Ensure the activity is valid
        {
            Dialog dialog = new Dialog(ParaTestActivity.this);
            dialog.setContentView(R.layout.dialog_rate);
            dialog.setCancelable(true);
            // Back can close the dialog, but a tap outside it cannot.
            dialog.setCanceledOnTouchOutside(false);

//                Make the content fit within dialog
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox neverRate = dialog.findViewById(R.id.never_rate);
            TextView notNow = dialog.findViewById(R.id.not_now);
            TextView rateApp = dialog.findViewById(R.id.rate_now);

            notNow.setOnClickListener(new NeverRateDialogListener(this, neverRate, dialog, 0));

            rateApp.setOnClickListener(new ActionClickListener(0, this, dialog));

            dialog.setOnDismissListener(dialogInterface -> {
                ratingEditor.putBoolean("first_rate_shown", true);
                ratingEditor.putInt("test_count", 0);
                ratingEditor.apply();
            });

            dialog.show();
        }
    }

    /**
     * Copies the current text with its spans, adds one colour span from start to end, and sets it
     * back. Earlier colours therefore stay. start and end are character offsets into the paragraph
     * text.
     */
    public static void applyColor(ParaTestActivity activity, int start, int end, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(activity.binding.paragraphText.getText());
        sb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        activity.binding.paragraphText.setText(sb);
    }

    /**
     * Removes the first rounded background span it finds, then adds the new one. As long as every
     * highlight is added through here, at most one word is highlighted at a time.
     */
    public static void applyHighlight(ParaTestActivity activity, int start, int end, int bgColor) {
        SpannableStringBuilder sb = new SpannableStringBuilder(activity.binding.paragraphText.getText());

        // Remove any existing background spans
        Object[] spans = sb.getSpans(0, sb.length(), Object.class);
        for (Object span : spans) {
            if (span instanceof RoundedBackgroundSpan) {
                sb.removeSpan(span);
                activity.binding.paragraphText.setText(sb);
                break;
            }
        }

        // Apply the new background span
        sb.setSpan(new RoundedBackgroundSpan(bgColor), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        activity.binding.paragraphText.setText(sb);
    }

    /**
     * time is the number of seconds used. It goes to the ad's full-screen callback, or straight to
     * saveScore when no ad has loaded.
     */
    public static void showInterstitialAd(ParaTestActivity activity, int time) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, time));
        } else {
            // Handle the case when the interstitial ad is not ready yet
            activity.saveScore(time);
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

}
