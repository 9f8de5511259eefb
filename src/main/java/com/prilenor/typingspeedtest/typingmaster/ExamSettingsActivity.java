/*
 * Builds the exam settings screen. onCreate checks each required view in a nested chain, builds an
 * ExamSettingsViews binding in one constructor call, then sets defaults and attaches listeners; a
 * missing view falls through to a NullPointerException that names it. The word-limit input, label
 * and error text start hidden. The word-limit checkbox and input get their own listener and
 * watcher. showOptionDialog builds the same option dialog as the custom settings screen and stores
 * it in the activity's dialog field.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Objects;

import screens.ExamSettingsViews;

public class ExamSettingsActivity extends AppCompatActivity {
    /**
     * Starts as "English" in onCreate, matching languages[0] shown in the language label.
     */
    public String language;
    /**
     * Assigned once in onCreate after every lookup succeeds; it stays null if onCreate throws.
     */
    public ExamSettingsViews binding;
    /**
     * Starts at 10 in onCreate; see the note there about the label it pairs with.
     */
    public int timeLimit;
    /**
     * Overwritten by each showOptionDialog call, so it refers only to the latest option dialog.
     */
    public Dialog dialog;

    /**
     * Same setup as CustomTestSettingsActivity.showOptionDialog. Both inflate option_choice_dialog
     * and look up option_list, so a change to that layout affects both screens.
     */
    public static void showOptionDialog(ExamSettingsActivity activity, String[] options, PositionSelectListener positionSelectListener) {
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(R.layout.option_choice_dialog);
        activity.dialog.setCancelable(true);
        // Back or a tap outside dismisses the dialog, because both cancel options are turned on.
        activity.dialog.setCanceledOnTouchOutside(true);

        Window window = activity.dialog.getWindow();
        // A null window from getDialog().getWindow stops here with a NullPointerException before
        // any styling is applied.
        Objects.requireNonNull(window);
        // Colour 0 has zero alpha, so the window background is transparent.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Valid only after setContentView above; before the layout is inflated the lookup returns
        // null.
        RecyclerView optionList = activity.dialog.findViewById(R.id.option_list);
        optionList.setLayoutManager(new LinearLayoutManager(activity));
        OptionListAdapter adapter = new OptionListAdapter(activity, options);
        optionList.setAdapter(adapter);

        // The listener is set before show, so no row can be tapped before a listener is in place.
        adapter.positionListener = positionSelectListener;

        activity.dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; it is attached when setContentView(rootLayout) runs after all
        // lookups pass.
        View rootView = getLayoutInflater().inflate(R.layout.activity_exam_settings, null, false);
        // i always holds the ID being looked up, so the throw at the end names the first view that
        // was missing. These IDs are written as plain integers, not R.id references.
        int i = 2131296363;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, 2131296363);
        if (backButton != null) {
            i = 2131296370;
            TextView languageLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131296370);
            if (languageLabel != null) {
                i = 2131296378;
                MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, 2131296378);
                if (startButton != null) {
                    i = 2131296385;
                    TextView timingLabel = (TextView) ViewBindings.findChildViewById(rootView, 2131296385);
                    if (timingLabel != null) {
                        i = 2131296395;
                        // This card is only checked for presence and is not passed into the
                        // binding.
                        if (((CardView) ViewBindings.findChildViewById(rootView, 2131296395)) != null) {
                            i = 2131296417;
                            // From here on, each found check box is kept in a local variable and
                            // later passed to the ExamSettingsViews constructor.
                            MaterialCheckBox useBackspaceBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                            if (useBackspaceBox != null) {
                                i = 2131296418;
                                MaterialCheckBox autoScrollBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                if (autoScrollBox != null) {
                                    i = 2131296420;
                                    MaterialCheckBox colorGreenBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                    if (colorGreenBox != null) {
                                        i = 2131296421;
                                        MaterialCheckBox colorRedBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                        if (colorRedBox != null) {
                                            i = 2131296422;
                                            MaterialCheckBox highlightErrorBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                            if (highlightErrorBox != null) {
                                                i = 2131296423;
                                                MaterialCheckBox highlightWordBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                                if (highlightWordBox != null) {
                                                    i = 2131296429;
                                                    // The word-limit check box found here is the one
                                                    // that later gets SettingsCheckListener mode 4.
                                                    MaterialCheckBox wordLimitBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, i);
                                                    if (wordLimitBox != null) {
                                                        i = 2131296479;
                                                        // Three dividers are looked up as plain Views; all
                                                        // three go into the binding.
                                                        View divider1 = ViewBindings.findChildViewById(rootView, i);
                                                        if (divider1 != null) {
                                                            i = 2131296481;
                                                            View divider2 = ViewBindings.findChildViewById(rootView, i);
                                                            if (divider2 != null) {
                                                                i = 2131296482;
                                                                View divider3 = ViewBindings.findChildViewById(rootView, i);
                                                                if (divider3 != null) {
                                                                    i = 2131296572;
                                                                    // The word-limit input found here is the EditText
                                                                    // that later gets TypingTextWatcher mode 1 and
                                                                    // starts hidden.
                                                                    EditText wordLimitInput = (EditText) ViewBindings.findChildViewById(rootView, i);
                                                                    if (wordLimitInput != null) {
                                                                        i = 2131296595;
                                                                        // This ConstraintLayout is checked for presence
                                                                        // only.
                                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                            // The cast throws ClassCastException, not the
                                                                            // NullPointerException below, if the root of
                                                                            // activity_exam_settings is not a LinearLayout.
                                                                            LinearLayout rootLayout = (LinearLayout) rootView;
                                                                            i = 2131296779;
                                                                            // This screen checks for a plain ScrollView, where
                                                                            // the custom settings screen checks for a
                                                                            // NestedScrollView.
                                                                            if (((ScrollView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                i = 2131296836;
                                                                                // These four labels only gate success and are not
                                                                                // stored.
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                    i = 2131296838;
                                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                        i = 2131296839;
                                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                            i = 2131296840;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                                i = 2131296875;
                                                                                                // The error text and the label after it are both
                                                                                                // kept, since onCreate hides them below.
                                                                                                TextView wordLimitError = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (wordLimitError != null) {
                                                                                                    i = 2131296920;
                                                                                                    TextView wordLimitLabel = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (wordLimitLabel != null) {
                                                                                                        // Unlike the custom screen, every kept view,
                                                                                                        // rootLayout included, goes into one constructor
                                                                                                        // call; the argument order must match the
                                                                                                        // ExamSettingsViews constructor.
                                                                                                        ExamSettingsViews views = new ExamSettingsViews(rootLayout, backButton, languageLabel, startButton, timingLabel, useBackspaceBox, autoScrollBox, colorGreenBox, colorRedBox, highlightErrorBox, highlightWordBox, wordLimitBox, divider1, divider2, divider3, wordLimitInput, wordLimitError, wordLimitLabel);
                                                                                                        binding = views;
                                                                                                        // setContentView runs only after the binding exists,
                                                                                                        // so every view used below is already attached.
                                                                                                        setContentView(rootLayout);
                                                                                                        // Same decor-view flag value and transparent status
                                                                                                        // bar as the custom settings screen.
                                                                                                        getWindow().getDecorView().setSystemUiVisibility(13570);
                                                                                                        getWindow().setStatusBarColor(0);
                                                                                                        language = "English";
                                                                                                        // The default 10 pairs with timings[3], "10
                                                                                                        // Minutes", which is set as the label below. Change
                                                                                                        // both together.
                                                                                                        timeLimit = 10;
                                                                                                        // The back button uses ExamSettingsButtonListener
                                                                                                        // mode 0; the start button below uses mode 1.
                                                                                                        binding.backButton.setOnClickListener(new ExamSettingsButtonListener(this, 0));
                                                                                                        // The input, label and error text all start GONE, so
                                                                                                        // they take no space in the layout until code
                                                                                                        // elsewhere shows them.
                                                                                                        binding.wordLimitInput.setVisibility(View.GONE);
                                                                                                        binding.wordLimitLabel.setVisibility(View.GONE);
                                                                                                        binding.wordLimitError.setVisibility(View.GONE);
                                                                                                        String[] languages = {"English", "Hindi"};
                                                                                                        // Same timings array as the custom screen, but here
                                                                                                        // the default shown is index 3 rather than 0.
                                                                                                        String[] timings = {"1 Minute", "2 Minutes", "5 Minutes", "10 Minutes", "15 Minutes", "20 Minutes"};
                                                                                                        binding.languageLabel.setText(languages[0]);
                                                                                                        binding.timingLabel.setText(timings[3]);
                                                                                                        // The trailing int goes with the array passed: 0 is
                                                                                                        // used with languages and 1 with timings.
                                                                                                        binding.languageLabel.setOnClickListener(new ExamSettingsOptionListener(this, languages, 0));
                                                                                                        binding.timingLabel.setOnClickListener(new ExamSettingsOptionListener(this, timings, 1));
                                                                                                        // The word-limit check box uses
                                                                                                        // SettingsCheckListener mode 4; its effect on the
                                                                                                        // hidden views is not decided in this method.
                                                                                                        binding.wordLimitCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 4));
                                                                                                        // TypingTextWatcher mode 1 is used here; mode 0 of
                                                                                                        // the same class goes to the custom text input of
                                                                                                        // CustomTestSettingsActivity.
                                                                                                        binding.wordLimitInput.addTextChangedListener(new TypingTextWatcher(this, 1));
                                                                                                        binding.startButton.setOnClickListener(new ExamSettingsButtonListener(this, 1));
                                                                                                        // This return is the only way out without reaching
                                                                                                        // the throw below.
                                                                                                        return;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns i into the readable name of the missing view; it throws
        // Resources.NotFoundException instead if i is not a valid resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
