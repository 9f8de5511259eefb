/*
 * Sets up the test settings screen. onCreate inflates the layout, checks each required child view,
 * builds a TestSettingsBinding from the views it keeps, switches to full-screen system UI, sets
 * default choices and attaches click listeners. Tapping the language or duration text goes through
 * SettingsOptionClickListener to showChoiceDialog, which builds a new list dialog and stores it in
 * choiceDialog. selectedLanguage and selectedTimeLimit are public fields holding the current
 * choices.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

import databinding.TestSettingsBinding;

public class TestSettingsActivity extends AppCompatActivity {

    /**
     * Assigned only after every view check in onCreate passes, and null before that.
     */
    public TestSettingsBinding binding;
    /**
     * onCreate sets this and selectedTimeLimit to English and 1, matching the first labels it
     * shows; nothing else in this class changes them.
     */
    public String selectedLanguage;
    public int selectedTimeLimit;
    public boolean isShowingDialog = false;
    /**
     * Holds the most recent choice dialog; each showChoiceDialog call overwrites it with a new
     * Dialog.
     */
    public Dialog choiceDialog;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and attachToRoot false, so the root is not attached until
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_test_settings, null, false);

        // every view of the layout must be present, else the id of the missing one is reported below
        int id;
        // A failed lookup breaks out of this labelled block while id still holds the failing id,
        // which skips binding and setup; only the return at the block's end avoids the throw that
        // follows it.
        missingId:
        {
            id = 2131296363;
            ImageButton backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = 2131296370;
            TextView languageView = ViewBindings.findChildViewById(view, id);
            if (languageView == null) {
                break missingId;
            }
            id = 2131296382;
            MaterialButton startButton = ViewBindings.findChildViewById(view, id);
            if (startButton == null) {
                break missingId;
            }
            id = 2131296385;
            TextView durationView = ViewBindings.findChildViewById(view, id);
            if (durationView == null) {
                break missingId;
            }
            id = 2131296395;
            // This view, like the ScrollView, the other unnamed layouts and the four TextViews
            // checked further down, must exist but is not passed to the binding.
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296420;
            MaterialCheckBox colorGreenCheck = ViewBindings.findChildViewById(view, id);
            if (colorGreenCheck == null) {
                break missingId;
            }
            id = 2131296421;
            MaterialCheckBox colorRedCheck = ViewBindings.findChildViewById(view, id);
            if (colorRedCheck == null) {
                break missingId;
            }
            id = 2131296422;
            MaterialCheckBox highlightErrorCheck = ViewBindings.findChildViewById(view, id);
            if (highlightErrorCheck == null) {
                break missingId;
            }
            id = 2131296423;
            MaterialCheckBox highlightWordCheck = ViewBindings.findChildViewById(view, id);
            if (highlightWordCheck == null) {
                break missingId;
            }
            id = 2131296431;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296479;
            View divider1 = ViewBindings.findChildViewById(view, id);
            if (divider1 == null) {
                break missingId;
            }
            id = 2131296481;
            View divider2 = ViewBindings.findChildViewById(view, id);
            if (divider2 == null) {
                break missingId;
            }
            id = 2131296482;
            View divider3 = ViewBindings.findChildViewById(view, id);
            if (divider3 == null) {
                break missingId;
            }
            id = 2131296585;
            LinearLayout advancedLayout = ViewBindings.findChildViewById(view, id);
            if (advancedLayout == null) {
                break missingId;
            }
            id = 2131296595;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296609;
            LinearLayout standardLayout = ViewBindings.findChildViewById(view, id);
            if (standardLayout == null) {
                break missingId;
            }
            // The inflated root must itself be a LinearLayout, otherwise this cast throws
            // ClassCastException before the remaining checks run.
            LinearLayout rootLayout = (LinearLayout) view;
            id = 2131296779;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296837;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296838;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296839;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296840;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296857;
            TextView advancedText = ViewBindings.findChildViewById(view, id);
            if (advancedText == null) {
                break missingId;
            }
            id = 2131296892;
            TextView standardText = ViewBindings.findChildViewById(view, id);
            if (standardText == null) {
                break missingId;
            }

            // The arguments are positional, so their order must match the TestSettingsBinding
            // constructor.
            binding = new TestSettingsBinding(rootLayout, backButton, languageView, startButton, durationView,
                    colorGreenCheck, colorRedCheck, highlightErrorCheck, highlightWordCheck, divider1, divider2,
                    divider3, advancedLayout, standardLayout, advancedText, standardText);
            setContentView(rootLayout);

            // Hides the navigation bar, lets content draw under the system bars, shows the bars
            // only briefly after a swipe, and asks for dark status bar icons to suit a light
            // background.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );

            // Transparent so the layout drawn under the status bar stays visible.
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            // All four display options start checked each time the screen is created.
            binding.highlightWordCheck.setChecked(true);
            binding.highlightErrorCheck.setChecked(true);
            binding.colorGreenCheck.setChecked(true);
            binding.colorRedCheck.setChecked(true);

            selectedLanguage = "English";
            selectedTimeLimit = 1;

            // SettingsClickListener variants 0 to 3 go to the back, basic mode, advanced mode and
            // start buttons.
            binding.backButton.setOnClickListener(new SettingsClickListener(this, 0));

            String[] languageList = {"English", "Hindi"};
            String[] timeLimitList = {"1 Minute", "2 Minutes", "5 Minutes", "10 Minutes", "15 Minutes", "20 Minutes"};

            // Both labels start at index 0 of their lists, matching the defaults set above.
            binding.languageView.setText(languageList[0]);
            binding.durationView.setText(timeLimitList[0]);

            // Each listener keeps its own list by reference: kind 0 for languages, kind 1 for time
            // limits.
            binding.languageView.setOnClickListener(new SettingsOptionClickListener(this, languageList, 0));

            binding.durationView.setOnClickListener(new SettingsOptionClickListener(this, timeLimitList, 1));

            binding.basicModeButton.setOnClickListener(new SettingsClickListener(this, 1));
            binding.advancedModeButton.setOnClickListener(new SettingsClickListener(this, 2));
            binding.startButton.setOnClickListener(new SettingsClickListener(this, 3));
            return;
        }
        // Reached only through a break; getResourceName turns the failing id into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds a new list dialog on every call, closable by back or an outside touch, stores it in
     * activity.choiceDialog and hands positionSelectListener to the list's adapter.
     */
    public static void showChoiceDialog(TestSettingsActivity activity, String[] optionList, PositionSelectListener positionSelectListener) {


        activity.choiceDialog = new Dialog(activity);
        activity.choiceDialog.setContentView(R.layout.option_choice_dialog);
        activity.choiceDialog.setCancelable(true);
        activity.choiceDialog.setCanceledOnTouchOutside(true);
        Window window = activity.choiceDialog.getWindow();
        // Throws NullPointerException if the dialog has no window, before the background is set.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // option_list must exist in option_choice_dialog, otherwise the next call throws
        // NullPointerException.
        RecyclerView recyclerView = activity.choiceDialog.findViewById(R.id.option_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        OptionListAdapter adapter = new OptionListAdapter(activity, optionList);
        recyclerView.setAdapter(adapter);

        // Assigned after setAdapter but before show, so the listener is in place by the time the
        // dialog appears.
        adapter.positionListener = positionSelectListener;

        activity.choiceDialog.show();


    }
}
