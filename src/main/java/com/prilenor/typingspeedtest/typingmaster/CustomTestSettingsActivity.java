/*
 * Builds the custom test settings screen. onCreate inflates the layout and checks each required
 * view in one nested chain. It copies the kept views into a CustomTestSettingsViews binding, then
 * sets defaults and attaches listeners. If any lookup fails, the chain falls through to a
 * NullPointerException that names that view. The language and time limit labels get
 * CustomTestOptionClickListener instances built with their option arrays. showOptionDialog is a
 * static helper that lists an array in a dialog and stores that dialog in the activity's dialog
 * field.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.CustomTestSettingsViews;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Objects;

public class CustomTestSettingsActivity extends AppCompatActivity {
    /**
     * Assigned once in onCreate, and only after every lookup has succeeded; it stays null if
     * onCreate throws.
     */
    public CustomTestSettingsViews binding;
    /**
     * Overwritten by each showOptionDialog call, so only the most recent dialog is reachable
     * through this field.
     */
    public Dialog dialog;
    /**
     * Starts as "English" in onCreate, the same string that is shown first in the language label.
     */
    public String language;
    /**
     * Starts at 60 in onCreate, while the time limit label shows "1 Minute".
     */
    public int timeLimit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so the tree has no parent until
        // setContentView(rootLayout) runs below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_custom_test_settings, null, false);
        // viewId always holds the ID currently being checked. The exception at the end reports it,
        // which names the first view that was missing.
        int viewId = R.id.back_button;
        // ViewBindings.findChildViewById searches the children of rootView for the ID and returns
        // null when none matches, which is what each if below tests.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_button);
        if (backButton != null) {
            viewId = R.id.language_text;
            TextView languageView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (languageView != null) {
                viewId = R.id.start_button;
                MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                if (startButton != null) {
                    viewId = R.id.duration_text;
                    TextView timeLimitView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (timeLimitView != null) {
                        viewId = R.id.custom_text_card;
                        // The custom text card is only checked for presence; the card itself is
                        // not kept or assigned to the binding.
                        if (((CardView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                            viewId = R.id.settings_card;
                            // The settings card is likewise only checked; its presence is just one
                            // more condition that must hold before the binding is built.
                            if (((CardView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                viewId = R.id.color_green_check;
                                MaterialCheckBox colorGreenBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                if (colorGreenBox != null) {
                                    viewId = R.id.color_red_check;
                                    MaterialCheckBox colorRedBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                    if (colorRedBox != null) {
                                        viewId = R.id.highlight_error_check;
                                        MaterialCheckBox highlightErrorBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                        if (highlightErrorBox != null) {
                                            viewId = R.id.highlight_word_check;
                                            MaterialCheckBox highlightWordBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                            if (highlightWordBox != null) {
                                                viewId = R.id.randomize_check;
                                                MaterialCheckBox randomizeBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, viewId);
                                                if (randomizeBox != null) {
                                                    viewId = R.id.divider1;
                                                    // The dividers are found as plain Views, since
                                                    // nothing more specific is needed from them; they go
                                                    // into the binding below.
                                                    View divider1 = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (divider1 != null) {
                                                        viewId = R.id.divider2;
                                                        View divider2 = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (divider2 != null) {
                                                            viewId = R.id.custom_text_input;
                                                            EditText customTextInput = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (customTextInput != null) {
                                                                viewId = R.id.header_layout;
                                                                // The header layout is checked for presence only and
                                                                // is not stored anywhere.
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                    // If the layout's root is not a LinearLayout, this
                                                                    // cast throws ClassCastException, not the
                                                                    // NullPointerException at the end of the method.
                                                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                                                    viewId = R.id.scroll_view;
                                                                    // The scroll view and the three labels after it only
                                                                    // gate success; none of them is assigned to the
                                                                    // binding.
                                                                    if (((NestedScrollView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                        viewId = R.id.first_label;
                                                                        if (((TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                            viewId = R.id.second_label;
                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                                viewId = R.id.third_label;
                                                                                if (((TextView) ViewBindings.findChildViewById(rootView, viewId)) != null) {
                                                                                    // Only the views that later lines read are assigned
                                                                                    // one by one below; the cards, header, scroll view
                                                                                    // and labels are left out.
                                                                                    CustomTestSettingsViews views = new CustomTestSettingsViews(0);
                                                                                    views.backButton = backButton;
                                                                                    views.languageView = languageView;
                                                                                    views.startButton = startButton;
                                                                                    views.timeLimitView = timeLimitView;
                                                                                    views.colorGreenCheckBox = colorGreenBox;
                                                                                    views.colorRedCheckBox = colorRedBox;
                                                                                    views.highlightErrorCheckBox = highlightErrorBox;
                                                                                    views.highlightWordCheckBox = highlightWordBox;
                                                                                    views.randomizeCheckBox = randomizeBox;
                                                                                    views.divider1 = divider1;
                                                                                    views.divider2 = divider2;
                                                                                    views.customText = customTextInput;
                                                                                    // Later calls reach views through binding rather
                                                                                    // than through the local variables, so binding must
                                                                                    // be assigned first.
                                                                                    binding = views;
                                                                                    setContentView(rootLayout);
                                                                                    // The flag value is applied to the decor view only
                                                                                    // after setContentView; status bar colour 0 has zero
                                                                                    // alpha, which makes the bar transparent.
                                                                                    getWindow().getDecorView().setSystemUiVisibility(13570);
                                                                                    getWindow().setStatusBarColor(0);
                                                                                    // The four highlight and colour boxes start checked;
                                                                                    // randomizeBox is not touched here and keeps
                                                                                    // whatever state the layout gives it.
                                                                                    binding.highlightWordCheckBox.setChecked(true);
                                                                                    binding.highlightErrorCheckBox.setChecked(true);
                                                                                    binding.colorGreenCheckBox.setChecked(true);
                                                                                    binding.colorRedCheckBox.setChecked(true);
                                                                                    language = "English";
                                                                                    // The 60 is set alongside the label timings[0], "1
                                                                                    // Minute", which is shown below; keep the two in
                                                                                    // step.
                                                                                    timeLimit = 60;
                                                                                    // The back button uses CustomTestButtonListener mode
                                                                                    // 0, and the start button below uses mode 1 of the
                                                                                    // same class.
                                                                                    binding.backButton.setOnClickListener(new CustomTestButtonListener(this, 0));
                                                                                    // Index 0 of each array is the default shown in the
                                                                                    // labels. The whole arrays are passed on to the
                                                                                    // option listeners.
                                                                                    String[] languages = {"English", "Hindi"};
                                                                                    String[] timings = {"1 Minute", "2 Minutes", "5 Minutes", "10 Minutes", "15 Minutes", "20 Minutes"};
                                                                                    binding.languageView.setText(languages[0]);
                                                                                    binding.timeLimitView.setText(timings[0]);
                                                                                    // The trailing int goes with the array passed: 0 is
                                                                                    // used with languages and 1 with timings.
                                                                                    binding.languageView.setOnClickListener(new CustomTestOptionClickListener(this, languages, 0));
                                                                                    binding.timeLimitView.setOnClickListener(new CustomTestOptionClickListener(this, timings, 1));
                                                                                    // Start is disabled and greyed out while the custom
                                                                                    // text input is still untouched; from here on its
                                                                                    // enabled state depends only on code outside this
                                                                                    // method.
                                                                                    binding.startButton.setEnabled(false);
                                                                                    binding.startButton.setBackgroundColor(getColor(R.color.grey));
                                                                                    // The custom text input gets TypingTextWatcher mode
                                                                                    // 0; ExamSettingsActivity uses mode 1 of the same
                                                                                    // class for its word-limit input.
                                                                                    binding.customText.addTextChangedListener(new TypingTextWatcher(this, 0));
                                                                                    binding.startButton.setOnClickListener(new CustomTestButtonListener(this, 1));
                                                                                    // The touch listener is attached last, once all
                                                                                    // other wiring is done.
                                                                                    binding.customText.setOnTouchListener(new ScreenTouchListener(this, 0));
                                                                                    // This return is the only way out without reaching
                                                                                    // the throw after the nested blocks.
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
        // Reached only when a lookup returned null. getResourceName turns viewId into the readable name
        // of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    /**
     * Static helper that takes the activity as an argument. Each call creates a new Dialog from
     * option_choice_dialog, shows the items through an OptionListAdapter and passes row selections
     * to listener.
     */
    public static void showOptionDialog(CustomTestSettingsActivity activity, String[] items, final PositionSelectListener listener) {
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(R.layout.option_choice_dialog);
        // With cancelable and cancel-on-outside-touch both set, the back key or a tap outside the
        // dialog dismisses it.
        activity.dialog.setCancelable(true);
        activity.dialog.setCanceledOnTouchOutside(true);

        Window window = activity.dialog.getWindow();
        // getWindow can return null for a dialog; requireNonNull turns that into an immediate
        // NullPointerException instead of a later one.
        Objects.requireNonNull(window);
        // An ARGB colour of 0 has zero alpha, so the dialog window's own background is fully
        // transparent and only the layout's drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // This lookup depends on setContentView above having inflated option_choice_dialog; called
        // before it, the result would be null.
        RecyclerView optionList = activity.dialog.findViewById(R.id.option_list);
        optionList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the activity as its context and the items array as its rows.
        OptionListAdapter adapter = new OptionListAdapter(activity, items);
        optionList.setAdapter(adapter);

        // The listener is stored on the adapter after setAdapter but before show, so it is in
        // place before any row can be tapped.
        adapter.positionListener = listener;

        activity.dialog.show();
    }
}
