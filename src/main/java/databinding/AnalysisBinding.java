/*
 * Keeps the analysis screen's views in final fields for TestAnalysisActivity to read and fill. It
 * does not implement ViewBinding and has no getRoot. The constructor receives the root and ten
 * divider views along with the 21 views it stores, and keeps only those 21. No lookup or null
 * check happens here, so each field is whatever view was passed in its position.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the test analysis screen (layout activity_test_analysis), in the order
 * TestAnalysisActivity looks them up.
 */
public final class AnalysisBinding {
    public final LinearLayout adContainer;
    public final ImageButton backButton;
    public final MaterialCheckBox syncScrollSwitch;
    public final NestedScrollView firstScrollView;
    public final NestedScrollView secondScrollView;
    public final TextView accuracyText;
    public final TextView correctedKeystrokesText;
    public final TextView correctWordsText;
    public final TextView testDateText;
    public final TextView durationText;
    public final TextView grossSpeedText;
    public final TextView keystrokesText;
    public final TextView netSpeedText;
    public final TextView originalTextView;
    public final TextView expertPracticeText;
    public final TextView practiceText;
    public final TextView testTypeText;
    public final TextView testTimeText;
    public final TextView timeTakenText;
    public final TextView typedTextView;
    public final TextView wrongWordsText;

    /**
     * Sixteen TextView parameters run in a row, so the compiler cannot catch a swapped argument.
     * Only position ties a value such as netSpeedText to its field.
     */
    public AnalysisBinding(LinearLayout rootView, LinearLayout adContainer, ImageButton backButton,
                           MaterialCheckBox syncScrollSwitch, View divider1, View divider2, View divider3,
                           View divider4, View divider5, View divider6, View divider7, View divider8,
                           View divider9, View divider10, NestedScrollView firstScrollView,
                           NestedScrollView secondScrollView, TextView accuracyText,
                           TextView correctedKeystrokesText, TextView correctWordsText, TextView testDateText,
                           TextView durationText, TextView grossSpeedText, TextView keystrokesText,
                           TextView netSpeedText, TextView originalTextView, TextView expertPracticeText,
                           TextView practiceText, TextView testTypeText, TextView testTimeText,
                           TextView timeTakenText, TextView typedTextView, TextView wrongWordsText) {
        // Assignments follow parameter order. Every field is final, so each is bound once here and
        // cannot be replaced later.
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.syncScrollSwitch = syncScrollSwitch;
        this.firstScrollView = firstScrollView;
        this.secondScrollView = secondScrollView;
        this.accuracyText = accuracyText;
        this.correctedKeystrokesText = correctedKeystrokesText;
        this.correctWordsText = correctWordsText;
        this.testDateText = testDateText;
        this.durationText = durationText;
        this.grossSpeedText = grossSpeedText;
        this.keystrokesText = keystrokesText;
        this.netSpeedText = netSpeedText;
        this.originalTextView = originalTextView;
        this.expertPracticeText = expertPracticeText;
        this.practiceText = practiceText;
        this.testTypeText = testTypeText;
        this.testTimeText = testTimeText;
        this.timeTakenText = timeTakenText;
        this.typedTextView = typedTextView;
        this.wrongWordsText = wrongWordsText;
    }
}
