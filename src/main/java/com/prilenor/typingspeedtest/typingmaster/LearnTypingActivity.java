/*
 * Builds the typing lesson settings screen. It inflates the layout, checks that every required
 * view exists, wraps them in a TestSettingsBinding and attaches listeners, each given this
 * activity and an index. The selection lives in category, mode and lessons, which start at fixed
 * defaults here and which the attached listeners can read and change. updateStartButton reads only
 * the four checkboxes in the binding, so it needs onCreate to have set binding first.
 */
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

public class LearnTypingActivity extends AppCompatActivity {

    /**
     * Chosen category; onCreate starts it as "Character Practice".
     */
    public String category;
    /**
     * Chosen mode; onCreate starts it as "Standard".
     */
    public String mode;
    /**
     * Raw list of lesson name strings; onCreate seeds it with one entry, "Home Row".
     */
    public ArrayList lessons;
    /**
     * Null until onCreate has found every view; updateStartButton uses it without a null check.
     */
    public TestSettingsBinding binding;

    /**
     * Any missing view ends onCreate with a NullPointerException, so the defaults and listeners
     * below are set only when every lookup succeeds.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so nothing is shown until setContentView runs
        // after all checks pass.
        View root = getLayoutInflater().inflate(R.layout.activity_learn_typing, null, false);
        // Each required view is looked up in turn; missingId holds the one being checked
        int missingId = 2131296363;
        // Each literal is a resource ID passed to findChildViewById, and the same literal is
        // stored in missingId just before its lookup.
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(root, 2131296363);
        if (backButton != null) {
            // Setting missingId before each lookup means a failed lookup leaves its own ID for the
            // error message.
            missingId = 2131296381;

            MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131296381);
            if (startButton != null) {
                missingId = 2131296395;
                // This CardView is only checked for presence; it is not passed to the binding.
                if (((CardView) ViewBindings.findChildViewById(root, 2131296395)) != null) {
                    missingId = 2131296419;
                    MaterialCheckBox bottomRowCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131296419);
                    if (bottomRowCheckBox != null) {
                        missingId = 2131296424;
                        MaterialCheckBox homeRowCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131296424);
                        if (homeRowCheckBox != null) {
                            missingId = 2131296425;
                            MaterialCheckBox numberRowCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131296425);
                            if (numberRowCheckBox != null) {
                                missingId = 2131296428;
                                MaterialCheckBox topRowCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(root, 2131296428);
                                if (topRowCheckBox != null) {
                                    missingId = 2131296431;
                                    // Both LinearLayouts here are presence checks only, and their
                                    // results are discarded.
                                    if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296431)) != null) {
                                        missingId = 2131296432;
                                        if (((LinearLayout) ViewBindings.findChildViewById(root, 2131296432)) != null) {
                                            missingId = 2131296478;
                                            View divider = ViewBindings.findChildViewById(root, 2131296478);
                                            if (divider != null) {
                                                missingId = 2131296585;
                                                LinearLayout advancedCard = (LinearLayout) ViewBindings.findChildViewById(root, 2131296585);
                                                if (advancedCard != null) {
                                                    missingId = 2131296589;
                                                    LinearLayout characterPracticeCard = (LinearLayout) ViewBindings.findChildViewById(root, 2131296589);
                                                    if (characterPracticeCard != null) {
                                                        missingId = 2131296595;
                                                        // The ConstraintLayout is likewise only checked for
                                                        // presence.
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296595)) != null) {
                                                            missingId = 2131296609;
                                                            LinearLayout standardCard = (LinearLayout) ViewBindings.findChildViewById(root, 2131296609);
                                                            if (standardCard != null) {
                                                                missingId = 2131296618;
                                                                LinearLayout wordPracticeCard = (LinearLayout) ViewBindings.findChildViewById(root, 2131296618);
                                                                if (wordPracticeCard != null) {
                                                                    missingId = 2131296779;
                                                                    // The root itself is cast to LinearLayout, so a
                                                                    // layout with another root type fails here with
                                                                    // ClassCastException rather than the
                                                                    // NullPointerException below.
                                                                    LinearLayout rootLayout = (LinearLayout) root;
                                                                    // The ScrollView is only checked for presence.
                                                                    if (((ScrollView) ViewBindings.findChildViewById(root, 2131296779)) != null) {
                                                                        missingId = 2131296857;
                                                                        TextView advancedText = (TextView) ViewBindings.findChildViewById(root, 2131296857);
                                                                        if (advancedText != null) {
                                                                            missingId = 2131296863;
                                                                            TextView characterPracticeText = (TextView) ViewBindings.findChildViewById(root, 2131296863);
                                                                            if (characterPracticeText != null) {
                                                                                missingId = 2131296892;
                                                                                TextView standardText = (TextView) ViewBindings.findChildViewById(root, 2131296892);
                                                                                if (standardText != null) {
                                                                                    missingId = 2131296919;
                                                                                    TextView wordPracticeText = (TextView) ViewBindings.findChildViewById(root, 2131296919);
                                                                                    if (wordPracticeText != null) {
                                                                                        // Reached only when all lookups succeed; the
                                                                                        // argument order must match TestSettingsBinding's
                                                                                        // constructor.
                                                                                        this.binding = new TestSettingsBinding(rootLayout, backButton, startButton, bottomRowCheckBox, homeRowCheckBox, numberRowCheckBox, topRowCheckBox, divider, advancedCard, characterPracticeCard, standardCard, wordPracticeCard, advancedText, characterPracticeText, standardText, wordPracticeText);
                                                                                        setContentView(rootLayout);
                                                                                        getWindow().getDecorView().setSystemUiVisibility(13570);
                                                                                        // A colour of 0 is fully transparent in ARGB.
                                                                                        getWindow().setStatusBarColor(0);
                                                                                        // The back button gets LearnTypingClickListener
                                                                                        // index 1; the start button's index 0 is attached
                                                                                        // last.
                                                                                        this.binding.backButton.setOnClickListener(new LearnTypingClickListener(this, 1));
                                                                                        // The defaults are set before any listener is
                                                                                        // attached, so no listener sees them being assigned.
                                                                                        this.category = "Character Practice";
                                                                                        this.mode = "Standard";
                                                                                        // The list is raw-typed, so any object can be added
                                                                                        // and readers must cast its entries.
                                                                                        this.lessons = new ArrayList();
                                                                                        this.lessons.add("Home Row");
                                                                                        // The boxes are set before their listeners exist, so
                                                                                        // these calls fire no SettingsCheckListener; only
                                                                                        // the second box starts checked.
                                                                                        this.binding.firstLessonCheckBox.setChecked(false);
                                                                                        this.binding.secondLessonCheckBox.setChecked(true);
                                                                                        this.binding.thirdLessonCheckBox.setChecked(false);
                                                                                        this.binding.fourthLessonCheckBox.setChecked(false);
                                                                                        // Each checkbox gets its own index, 0 to 3, in the
                                                                                        // same order in which updateStartButton scans them.
                                                                                        this.binding.firstLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
                                                                                        this.binding.secondLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
                                                                                        this.binding.thirdLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
                                                                                        this.binding.fourthLessonCheckBox.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
                                                                                        // The four cards share LearnTypingClickListener with
                                                                                        // indexes 2 to 5.
                                                                                        this.binding.characterPracticeCard.setOnClickListener(new LearnTypingClickListener(this, 2));
                                                                                        this.binding.wordPracticeCard.setOnClickListener(new LearnTypingClickListener(this, 3));
                                                                                        this.binding.standardCard.setOnClickListener(new LearnTypingClickListener(this, 4));
                                                                                        this.binding.advancedCard.setOnClickListener(new LearnTypingClickListener(this, 5));
                                                                                        this.binding.startButton.setOnClickListener(new LearnTypingClickListener(this, 0));
                                                                                        // Returning here is the only way to skip the throw
                                                                                        // below.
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
        // Reached when any lookup returns null; getResourceName turns the ID held in missingId
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    // The start button is enabled only while at least one lesson is selected
    public final void updateStartButton() {
        // An unchecked box disables the button before later boxes are tested, and the first
        // checked box enables it and returns. For example, with the first and second boxes
        // unchecked and the third checked, the button is disabled, disabled, then enabled. With
        // all four unchecked it ends disabled and grey.
        for (CheckBox checkBox : new CheckBox[]{this.binding.firstLessonCheckBox, this.binding.secondLessonCheckBox, this.binding.thirdLessonCheckBox, this.binding.fourthLessonCheckBox}) {
            if (checkBox.isChecked()) {
                // The enabled state and the colour change together: blue when enabled, grey when
                // not.
                this.binding.startButton.setEnabled(true);
                this.binding.startButton.setBackgroundColor(getColor(R.color.blue));
                return;
            }
            this.binding.startButton.setEnabled(false);
            this.binding.startButton.setBackgroundColor(getColor(R.color.grey));
        }
    }
}
