package com.prilenor.typingspeedtest.typingmaster;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import databinding.TestSettingsBinding;

import java.util.ArrayList;

/**
 * Settings screen for typing lessons. It holds four lesson check boxes, a start button and a back
 * button, each wired to a numbered listener.
 */
public class LearnTypingActivity extends AppCompatActivity {

    public String category;
    public String mode;
    public ArrayList lessons;
    public TestSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, then checked for every view the binding needs
        // before anything is shown.
        View inflate = getLayoutInflater().inflate(2131492894, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = 2131296363;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, 2131296363);
        if (imageButton != null) {
            missingId = 2131296381;

            MaterialButton buttonStart = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131296381);
            if (buttonStart != null) {
                missingId = 2131296395;
                // This view is only checked for presence and is not passed to the binding.
                if (((CardView) ViewBindings.findChildViewById(inflate, 2131296395)) != null) {
                    missingId = 2131296419;
                    MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131296419);
                    if (materialCheckBox != null) {
                        missingId = 2131296424;
                        MaterialCheckBox checkBoxCommonWords = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131296424);
                        if (checkBoxCommonWords != null) {
                            missingId = 2131296425;
                            MaterialCheckBox checkBoxHome = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131296425);
                            if (checkBoxHome != null) {
                                missingId = 2131296428;
                                MaterialCheckBox checkBoxMyLessons = (MaterialCheckBox) ViewBindings.findChildViewById(inflate, 2131296428);
                                if (checkBoxMyLessons != null) {
                                    missingId = 2131296431;
                                    if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296431)) != null) {
                                        missingId = 2131296432;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131296432)) != null) {
                                            missingId = 2131296478;
                                            View commonWords = ViewBindings.findChildViewById(inflate, 2131296478);
                                            if (commonWords != null) {
                                                missingId = 2131296585;
                                                LinearLayout linearChar = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296585);
                                                if (linearChar != null) {
                                                    missingId = 2131296589;
                                                    LinearLayout linearCommon = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296589);
                                                    if (linearCommon != null) {
                                                        missingId = 2131296595;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131296595)) != null) {
                                                            missingId = 2131296609;
                                                            LinearLayout txtChar = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296609);
                                                            if (txtChar != null) {
                                                                missingId = 2131296618;
                                                                LinearLayout txtStartMyLessons = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131296618);
                                                                if (txtStartMyLessons != null) {
                                                                    missingId = 2131296779;
                                                                    // The root view itself must be a LinearLayout. Any
                                                                    // other root type fails here with ClassCastException
                                                                    // instead of the missing-view error.
                                                                    LinearLayout linearLayout = (LinearLayout) inflate;
                                                                    if (((ScrollView) ViewBindings.findChildViewById(inflate, 2131296779)) != null) {
                                                                        missingId = 2131296857;
                                                                        TextView txtViewCommon = (TextView) ViewBindings.findChildViewById(inflate, 2131296857);
                                                                        if (txtViewCommon != null) {
                                                                            missingId = 2131296863;
                                                                            TextView txtViewHome = (TextView) ViewBindings.findChildViewById(inflate, 2131296863);
                                                                            if (txtViewHome != null) {
                                                                                missingId = 2131296892;
                                                                                TextView txtViewMyLessons = (TextView) ViewBindings.findChildViewById(inflate, 2131296892);
                                                                                if (txtViewMyLessons != null) {
                                                                                    missingId = 2131296919;
                                                                                    TextView txtViewChar = (TextView) ViewBindings.findChildViewById(inflate, 2131296919);
                                                                                    if (txtViewChar != null) {
                                                                                        // Argument order must match the TestSettingsBinding
                                                                                        // constructor. The types alone do not catch a swap
                                                                                        // between the check boxes or between the
                                                                                        // LinearLayouts.
                                                                                        this.binding = new TestSettingsBinding((LinearLayout) linearLayout, imageButton, (MaterialButton) buttonStart, (MaterialCheckBox) materialCheckBox, (MaterialCheckBox) checkBoxCommonWords, (MaterialCheckBox) checkBoxHome, (MaterialCheckBox) checkBoxMyLessons, commonWords, (LinearLayout) linearChar, (LinearLayout) linearCommon, (LinearLayout) txtChar, (LinearLayout) txtStartMyLessons, txtViewCommon, txtViewHome, txtViewMyLessons, txtViewChar);
                                                                                        setContentView((LinearLayout) linearLayout);
                                                                                        getWindow().getDecorView().setSystemUiVisibility(13570);
                                                                                        getWindow().setStatusBarColor(0);
                                                                                        this.binding.backButton.setOnClickListener(new LearnTypingClickListener(this, 1));
                                                                                        // These are the defaults for a new screen: category,
                                                                                        // mode, and a lessons list preset with one entry.
                                                                                        this.category = "Character Practice";
                                                                                        this.mode = "Standard";
                                                                                        this.lessons = new ArrayList();
                                                                                        this.lessons.add("Home Row");
                                                                                        // Only the second box starts checked, matching the
                                                                                        // single preset lesson.
                                                                                        this.binding.firstLessonCheckBox.setChecked(false);
                                                                                        this.binding.secondLessonCheckBox.setChecked(true);
                                                                                        this.binding.thirdLessonCheckBox.setChecked(false);
                                                                                        this.binding.fourthLessonCheckBox.setChecked(false);
                                                                                        // Listeners are attached after the initial checked
                                                                                        // states are set, so those setChecked calls never
                                                                                        // reach SettingsCheckListener.
                                                                                        this.binding.firstLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
                                                                                        this.binding.secondLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
                                                                                        this.binding.thirdLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
                                                                                        this.binding.fourthLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
                                                                                        // Tapping a row uses listener indices 2 to 5 for the
                                                                                        // four lessons, while 0 is start and 1 is back.
                                                                                        this.binding.characterPracticeCard.setOnClickListener(new LearnTypingClickListener(this, 2));
                                                                                        this.binding.wordPracticeCard.setOnClickListener(new LearnTypingClickListener(this, 3));
                                                                                        this.binding.standardCard.setOnClickListener(new LearnTypingClickListener(this, 4));
                                                                                        this.binding.advancedCard.setOnClickListener(new LearnTypingClickListener(this, 5));
                                                                                        this.binding.startButton.setOnClickListener(new LearnTypingClickListener(this, 0));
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
        // This is reached only when a lookup returned null. The message names the resource of the
        // view checked last. For example, if the image button is found but the start button is
        // not, missingId is still 2131296381.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // The start button is enabled only while at least one lesson is selected
    public final void updateStartButton() {
        TestSettingsBinding testSettingsBinding = this.binding;
        // The array always has four entries, so the loop runs at least once and the button state
        // is always set.
        for (CheckBox checkBox : new CheckBox[]{testSettingsBinding.firstLessonCheckBox, testSettingsBinding.secondLessonCheckBox, testSettingsBinding.thirdLessonCheckBox, testSettingsBinding.fourthLessonCheckBox}) {
            if (checkBox.isChecked()) {
                this.binding.startButton.setEnabled(true);
                this.binding.startButton.setBackgroundColor(getColor(2131034165));
                return;
            }
            // Disabling inside the loop does no harm. A later checked box re-enables the button
            // and returns, and if none is checked the last pass leaves it disabled. With only the
            // third box checked, the passes give disable, disable, enable.
            this.binding.startButton.setEnabled(false);
            this.binding.startButton.setBackgroundColor(getColor(2131034222));
        }
    }
}
