/*
 * Serves two different layouts from one class. Each constructor stores its own layout's views and
 * assigns null to every field of the other layout, because Java requires each final field to be
 * assigned in every constructor. rootView, backButton and startButton are set by both
 * constructors, and getRoot returns the root either way. Which field groups are usable depends on
 * which constructor built the instance; reading the other screen's group gives null.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of two settings screens that share this binding class: the test settings screen
 * (TestSettingsActivity, first constructor) and the learn typing screen (LearnTypingActivity,
 * second constructor). Each screen's constructor sets its own fields; the other screen's stay null.
 * Ids advanced_layout/standard_layout and advanced_text/standard_text are the advanced/standard
 * segments and their labels in both layouts.
 */
public final class TestSettingsBinding implements ViewBinding {
    /**
     * These three fields are assigned from arguments in both constructors.
     */
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final MaterialButton startButton;

    // Test settings screen
    public final TextView languageView;
    /**
     * Together with languageView above, this group is null when the learn typing constructor built
     * the object, and dereferencing it there throws NullPointerException.
     */
    public final TextView durationView;
    public final MaterialCheckBox colorGreenCheck;
    public final MaterialCheckBox colorRedCheck;
    public final MaterialCheckBox highlightErrorCheck;
    public final MaterialCheckBox highlightWordCheck;
    public final LinearLayout advancedModeButton;
    public final LinearLayout basicModeButton;
    public final TextView advancedModeText;
    public final TextView basicModeText;

    // Learn typing screen
    public final MaterialCheckBox firstLessonCheckBox;
    /**
     * Together with firstLessonCheckBox above, this group is null when the test settings
     * constructor built the object.
     */
    public final MaterialCheckBox secondLessonCheckBox;
    public final MaterialCheckBox thirdLessonCheckBox;
    public final MaterialCheckBox fourthLessonCheckBox;
    public final LinearLayout advancedCard;
    public final LinearLayout characterPracticeCard;
    public final LinearLayout standardCard;
    public final LinearLayout wordPracticeCard;
    public final TextView advancedText;
    public final TextView characterPracticeText;
    public final TextView standardText;
    public final TextView wordPracticeText;

    /** Test settings layout (ids in ascending order). */
    public TestSettingsBinding(LinearLayout rootView, ImageButton backButton, TextView languageView,
            MaterialButton startButton, TextView durationView, MaterialCheckBox colorGreenCheck,
            MaterialCheckBox colorRedCheck, MaterialCheckBox highlightErrorCheck,
            MaterialCheckBox highlightWordCheck, View divider1, View divider2, View divider3,
            LinearLayout advancedModeButton, LinearLayout basicModeButton, TextView advancedModeText,
            TextView basicModeText) {
        // Parameters follow ascending id order, not field order: languageView comes between
        // backButton and startButton, and same-typed check boxes sit in a row. A swapped argument
        // therefore compiles but binds the wrong view.
        this.rootView = rootView;
        this.backButton = backButton;
        this.languageView = languageView;
        this.startButton = startButton;
        this.durationView = durationView;
        this.colorGreenCheck = colorGreenCheck;
        this.colorRedCheck = colorRedCheck;
        this.highlightErrorCheck = highlightErrorCheck;
        this.highlightWordCheck = highlightWordCheck;
        this.advancedModeButton = advancedModeButton;
        this.basicModeButton = basicModeButton;
        this.advancedModeText = advancedModeText;
        this.basicModeText = basicModeText;
        // Each learn typing field gets null here, so a test settings instance never points at
        // learn typing views.
        this.firstLessonCheckBox = null;
        this.secondLessonCheckBox = null;
        this.thirdLessonCheckBox = null;
        this.fourthLessonCheckBox = null;
        this.advancedCard = null;
        this.characterPracticeCard = null;
        this.standardCard = null;
        this.wordPracticeCard = null;
        this.advancedText = null;
        this.characterPracticeText = null;
        this.standardText = null;
        this.wordPracticeText = null;
    }

    /** Learn typing layout (ids in ascending order). */
    public TestSettingsBinding(LinearLayout rootView, ImageButton backButton, MaterialButton startButton,
            MaterialCheckBox thirdLessonCheckBox, MaterialCheckBox secondLessonCheckBox,
            MaterialCheckBox fourthLessonCheckBox, MaterialCheckBox firstLessonCheckBox, View divider,
            LinearLayout advancedCard, LinearLayout characterPracticeCard, LinearLayout standardCard,
            LinearLayout wordPracticeCard, TextView advancedText, TextView characterPracticeText,
            TextView standardText, TextView wordPracticeText) {
        // The four lesson check boxes arrive as third, second, fourth, first, following id order.
        // Each is stored under the field of the same name, so the parameter names, not their
        // positions, decide which lesson field a box lands in.
        this.rootView = rootView;
        this.backButton = backButton;
        this.startButton = startButton;
        this.thirdLessonCheckBox = thirdLessonCheckBox;
        this.secondLessonCheckBox = secondLessonCheckBox;
        this.fourthLessonCheckBox = fourthLessonCheckBox;
        this.firstLessonCheckBox = firstLessonCheckBox;
        this.advancedCard = advancedCard;
        this.characterPracticeCard = characterPracticeCard;
        this.standardCard = standardCard;
        this.wordPracticeCard = wordPracticeCard;
        this.advancedText = advancedText;
        this.characterPracticeText = characterPracticeText;
        this.standardText = standardText;
        this.wordPracticeText = wordPracticeText;
        // Each test settings field gets null, mirroring the nulls set in the first constructor.
        this.languageView = null;
        this.durationView = null;
        this.colorGreenCheck = null;
        this.colorRedCheck = null;
        this.highlightErrorCheck = null;
        this.highlightWordCheck = null;
        this.advancedModeButton = null;
        this.basicModeButton = null;
        this.advancedModeText = null;
        this.basicModeText = null;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root passed to whichever constructor ran.
        return rootView;
    }
}
