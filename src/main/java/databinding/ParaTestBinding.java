package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilenor.typingspeedtest.typingmaster.R;

/**
 * The paragraph test screen's views (layout activity_para_test), as ParaTestActivity,
 * TypingTextWatcher (mode 3), TestCountdownTimer, ParaTestActionListener and DispatchHandler use
 * them. headerLayout (a child of the root) holds the back and zoom buttons and timerLayout, whose
 * background is a shape (GradientDrawable). typingCard holds scrollView (paragraphText) and
 * typingInput; startButton submits. resultCard holds the figures and restartButton, which shares
 * the card as an image; viewReportButton opens the report.
 */
public final class ParaTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout headerLayout;
    public final ImageButton backButton;
    public final ImageButton zoomOutButton;
    public final ImageButton zoomInButton;
    public final LinearLayout timerLayout;
    public final TextView timerText;
    public final CardView typingCard;
    public final ScrollView scrollView;
    public final TextView paragraphText;
    public final EditText typingInput;
    public final MaterialButton startButton;
    public final CardView resultCard;
    public final TextView resultSpeedText;
    public final TextView netSpeedText;
    public final TextView grossSpeedText;
    public final TextView accuracyText;
    public final TextView correctWordsText;
    public final TextView wrongWordsText;
    public final TextView keystrokesText;
    public final ImageButton restartButton;
    public final MaterialButton viewReportButton;

    private ParaTestBinding(LinearLayout rootView) {
        this.rootView = rootView;
        headerLayout = find(rootView, R.id.para_header_layout);
        backButton = find(rootView, R.id.para_back_button);
        zoomOutButton = find(rootView, R.id.para_zoom_out_button);
        zoomInButton = find(rootView, R.id.para_zoom_in_button);
        timerLayout = find(rootView, R.id.para_timer_layout);
        timerText = find(rootView, R.id.para_timer_text);
        typingCard = find(rootView, R.id.para_typing_card);
        scrollView = find(rootView, R.id.para_scroll_view);
        paragraphText = find(rootView, R.id.para_paragraph_text);
        typingInput = find(rootView, R.id.para_typing_input);
        startButton = find(rootView, R.id.para_start_button);
        resultCard = find(rootView, R.id.para_result_card);
        resultSpeedText = find(rootView, R.id.para_result_speed_text);
        netSpeedText = find(rootView, R.id.para_net_speed_text);
        grossSpeedText = find(rootView, R.id.para_gross_speed_text);
        accuracyText = find(rootView, R.id.para_accuracy_text);
        correctWordsText = find(rootView, R.id.para_correct_words_text);
        wrongWordsText = find(rootView, R.id.para_wrong_words_text);
        keystrokesText = find(rootView, R.id.para_keystrokes_text);
        restartButton = find(rootView, R.id.para_share_button);
        viewReportButton = find(rootView, R.id.para_view_report_button);
    }

    /** Every view is required; a missing one is reported by its id name. */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ParaTestBinding inflate(LayoutInflater inflater) {
        return new ParaTestBinding((LinearLayout) inflater.inflate(R.layout.activity_para_test, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
