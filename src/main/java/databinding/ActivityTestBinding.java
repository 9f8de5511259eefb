/*
 * Builds the timed test screen's views from layout activity_test. inflate creates the root without
 * a parent, and the private constructor then resolves every other field by id beneath it. A lookup
 * that finds nothing throws before the object exists, so every field of a returned instance is
 * non-null. inflate is the only way to obtain an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilenor.typingspeedtest.typingmaster.R;

/**
 * The timed test screen's views (layout activity_test), as TestActivity, TypingTextWatcher,
 * TestTimer, TestActivityClickListener and TestAdCallback use them. typingLayout holds the text
 * and the input; resultLayout holds scoreLayout (the figures, also the shared image); bottomLayout
 * holds the buttons shown with the result.
 */
public final class ActivityTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton backButton;
    public final CardView timerCard;
    public final TextView timerText;
    public final ImageButton restartButton;
    public final LinearLayout typingLayout;
    public final TextView paragraphText;
    public final EditText inputText;
    public final LinearLayout resultLayout;
    public final LinearLayout scoreLayout;
    public final TextView resultNetSpeedText;
    public final TextView netSpeedText;
    public final TextView grossSpeedText;
    public final TextView accuracyText;
    public final TextView correctWordsText;
    public final TextView wrongWordsText;
    public final TextView keystrokesText;
    public final LinearLayout bottomLayout;
    public final MaterialButton resultButton;
    public final MaterialButton nextButton;
    public final MaterialButton shareButton;
    public final MaterialButton settingsButton;

    /**
     * Private, so the root cast and all the lookups happen through inflate.
     */
    private ActivityTestBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView, so views nested inside typingLayout,
        // resultLayout or bottomLayout are found directly.
        backButton = find(rootView, R.id.test_back_button);
        timerCard = find(rootView, R.id.test_timer_card);
        timerText = find(rootView, R.id.test_timer_text);
        restartButton = find(rootView, R.id.test_restart_button);
        typingLayout = find(rootView, R.id.test_typing_layout);
        paragraphText = find(rootView, R.id.test_paragraph_text);
        inputText = find(rootView, R.id.test_input_text);
        resultLayout = find(rootView, R.id.test_result_layout);
        scoreLayout = find(rootView, R.id.test_score_layout);
        resultNetSpeedText = find(rootView, R.id.test_result_net_speed_text);
        netSpeedText = find(rootView, R.id.test_net_speed_text);
        grossSpeedText = find(rootView, R.id.test_gross_speed_text);
        accuracyText = find(rootView, R.id.test_accuracy_text);
        correctWordsText = find(rootView, R.id.test_correct_words_text);
        wrongWordsText = find(rootView, R.id.test_wrong_words_text);
        keystrokesText = find(rootView, R.id.test_keystrokes_text);
        bottomLayout = find(rootView, R.id.test_bottom_layout);
        resultButton = find(rootView, R.id.test_result_button);
        nextButton = find(rootView, R.id.test_next_button);
        shareButton = find(rootView, R.id.test_share_button);
        settingsButton = find(rootView, R.id.test_settings_button);
    }

    /** Every view is required; a missing one is reported by its id name. */
    private static <T extends View> T find(View root, int id) {
        // T is inferred from the field being assigned. If a view of another type has that id, a
        // ClassCastException is thrown at the assignment in the constructor, not here.
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached. The
        // cast requires the layout's root element to be a LinearLayout.
        return new ActivityTestBinding((LinearLayout) inflater.inflate(R.layout.activity_test, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the inflated root, the one view that is not looked up by id.
        return rootView;
    }
}
