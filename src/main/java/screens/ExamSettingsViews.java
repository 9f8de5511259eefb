/*
 * Holds the exam settings screen's views as final fields for ExamSettingsActivity. It does not
 * implement ViewBinding. The constructor receives the root layout and three divider views along
 * with the 14 stored views, and keeps only the 14. It does no lookup and no null check.
 */
package screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the exam settings screen (layout activity_exam_settings), in the constructor order
 * ExamSettingsActivity passes them (ascending id order).
 */
public final class ExamSettingsViews {
    public final ImageButton backButton;
    public final TextView languageLabel;
    public final MaterialButton startButton;
    public final TextView timingLabel;
    /**
     * Seven MaterialCheckBox fields follow, and their constructor parameters sit in the same
     * order. A swapped argument compiles and silently changes which box each field holds.
     */
    public final MaterialCheckBox useBackspaceCheckBox;
    public final MaterialCheckBox autoScrollCheckBox;
    public final MaterialCheckBox colorGreenCheckBox;
    public final MaterialCheckBox colorRedCheckBox;
    public final MaterialCheckBox highlightErrorCheckBox;
    public final MaterialCheckBox highlightWordCheckBox;
    public final MaterialCheckBox wordLimitCheckBox;
    /**
     * wordLimitInput is the only EditText here, so it is the one field that holds typed input.
     */
    public final EditText wordLimitInput;
    public final TextView wordLimitError;
    public final TextView wordLimitLabel;

    /**
     * The three divider parameters sit between wordLimitCheckBox and wordLimitInput, so the last
     * three views come after them in position.
     */
    public ExamSettingsViews(LinearLayout rootView, ImageButton backButton, TextView languageLabel,
                             MaterialButton startButton, TextView timingLabel,
                             MaterialCheckBox useBackspaceCheckBox, MaterialCheckBox autoScrollCheckBox,
                             MaterialCheckBox colorGreenCheckBox, MaterialCheckBox colorRedCheckBox,
                             MaterialCheckBox highlightErrorCheckBox, MaterialCheckBox highlightWordCheckBox,
                             MaterialCheckBox wordLimitCheckBox, View divider1, View divider2, View divider3,
                             EditText wordLimitInput, TextView wordLimitError, TextView wordLimitLabel) {
        this.backButton = backButton;
        this.languageLabel = languageLabel;
        this.startButton = startButton;
        this.timingLabel = timingLabel;
        this.useBackspaceCheckBox = useBackspaceCheckBox;
        this.autoScrollCheckBox = autoScrollCheckBox;
        this.colorGreenCheckBox = colorGreenCheckBox;
        this.colorRedCheckBox = colorRedCheckBox;
        this.highlightErrorCheckBox = highlightErrorCheckBox;
        this.highlightWordCheckBox = highlightWordCheckBox;
        this.wordLimitCheckBox = wordLimitCheckBox;
        this.wordLimitInput = wordLimitInput;
        this.wordLimitError = wordLimitError;
        this.wordLimitLabel = wordLimitLabel;
    }
}
