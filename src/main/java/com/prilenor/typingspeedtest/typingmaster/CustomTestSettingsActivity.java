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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bindings.CustomTestSettingsViews;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.Objects;

/**
 * Custom test settings screen: language, time limit, option checkboxes and a text input. The
 * action button starts disabled and greyed, and nothing in onCreate enables it.
 */
public class CustomTestSettingsActivity extends f.i_2 {
    public CustomTestSettingsViews binding;
    public Dialog dialog;
    public String language;
    public int timeLimit;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Inflated detached. Every required child is looked up by ID before setContentView, so a
        // layout missing any of them fails here, not on first use.
        View rootView = getLayoutInflater().inflate(2131492892, null, false);
        // i always holds the ID currently being checked. The exception at the end reports it,
        // which names the first view that was missing.
        int i = 2131296363;
        ImageButton backButton = (ImageButton) f4.u_2.l(rootView, 2131296363);
        if (backButton != null) {
            i = 2131296370;
            TextView languageView = (TextView) f4.u_2.l(rootView, i);
            if (languageView != null) {
                i = 2131296382;
                MaterialButton actionButton = (MaterialButton) f4.u_2.l(rootView, i);
                if (actionButton != null) {
                    i = 2131296385;
                    TextView timeLimitView = (TextView) f4.u_2.l(rootView, i);
                    if (timeLimitView != null) {
                        i = 2131296391;
                        // This card and the other views that are only null-checked are required in
                        // the layout but are not kept in the binding.
                        if (((CardView) f4.u_2.l(rootView, i)) != null) {
                            i = 2131296395;
                            if (((CardView) f4.u_2.l(rootView, i)) != null) {
                                i = 2131296420;
                                MaterialCheckBox homophonesBox = (MaterialCheckBox) f4.u_2.l(rootView, i);
                                if (homophonesBox != null) {
                                    i = 2131296421;
                                    MaterialCheckBox homonymsBox = (MaterialCheckBox) f4.u_2.l(rootView, i);
                                    if (homonymsBox != null) {
                                        i = 2131296422;
                                        MaterialCheckBox capitalBox = (MaterialCheckBox) f4.u_2.l(rootView, i);
                                        if (capitalBox != null) {
                                            i = 2131296423;
                                            MaterialCheckBox punctuationBox = (MaterialCheckBox) f4.u_2.l(rootView, i);
                                            if (punctuationBox != null) {
                                                i = 2131296426;
                                                MaterialCheckBox numbersBox = (MaterialCheckBox) f4.u_2.l(rootView, i);
                                                if (numbersBox != null) {
                                                    i = 2131296479;
                                                    View divder1 = f4.u_2.l(rootView, i);
                                                    if (divder1 != null) {
                                                        i = 2131296481;
                                                        View divder2 = f4.u_2.l(rootView, i);
                                                        if (divder2 != null) {
                                                            i = 2131296567;
                                                            EditText textInput = (EditText) f4.u_2.l(rootView, i);
                                                            if (textInput != null) {
                                                                i = 2131296595;
                                                                if (((ConstraintLayout) f4.u_2.l(rootView, i)) != null) {
                                                                    // The layout root must be a LinearLayout. Any other
                                                                    // root type fails here with ClassCastException.
                                                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                                                    i = 2131296779;
                                                                    if (((NestedScrollView) f4.u_2.l(rootView, i)) != null) {
                                                                        i = 2131296838;
                                                                        if (((TextView) f4.u_2.l(rootView, i)) != null) {
                                                                            i = 2131296839;
                                                                            if (((TextView) f4.u_2.l(rootView, i)) != null) {
                                                                                i = 2131296840;
                                                                                if (((TextView) f4.u_2.l(rootView, i)) != null) {
                                                                                    // The binding is filled only after every lookup
                                                                                    // succeeds, so later code can use its fields without
                                                                                    // null checks.
                                                                                    CustomTestSettingsViews views = new CustomTestSettingsViews(0);
                                                                                    views.backButton = backButton;
                                                                                    views.languageView = languageView;
                                                                                    views.actionButton = actionButton;
                                                                                    views.timeLimitView = timeLimitView;
                                                                                    views.homophonesBox = homophonesBox;
                                                                                    views.homonymsBox = homonymsBox;
                                                                                    views.capitalBox = capitalBox;
                                                                                    views.punctuationBox = punctuationBox;
                                                                                    views.numbersBox = numbersBox;
                                                                                    views.divider1 = divder1;
                                                                                    views.divider2 = divder2;
                                                                                    views.textInput = textInput;
                                                                                    binding = views;
                                                                                    setContentView(rootLayout);
                                                                                    // Same window flags and transparent status bar as
                                                                                    // ExamSettingsActivity. Keep the two screens in
                                                                                    // step.
                                                                                    getWindow().getDecorView().setSystemUiVisibility(13570);
                                                                                    getWindow().setStatusBarColor(0);
                                                                                    ((MaterialCheckBox) binding.punctuationBox).setChecked(true);
                                                                                    ((MaterialCheckBox) binding.capitalBox).setChecked(true);
                                                                                    ((MaterialCheckBox) binding.homophonesBox).setChecked(true);
                                                                                    ((MaterialCheckBox) binding.homonymsBox).setChecked(true);
                                                                                    // Defaults must agree with the first list entries
                                                                                    // shown below: "English", and 60 for "1 Minute".
                                                                                    language = "English";
                                                                                    timeLimit = 60;
                                                                                    ((ImageButton) binding.backButton).setOnClickListener(new CustomTestButtonListener(this, 0));
                                                                                    // Choices for the option dialog. Listener mode 0 is
                                                                                    // passed for language and mode 1 for time.
                                                                                    String[] languages = {"English", "Hindi"};
                                                                                    String[] timings = {"1 Minute", "2 Minutes", "5 Minutes", "10 Minutes", "15 Minutes", "20 Minutes"};
                                                                                    ((TextView) binding.languageView).setText(languages[0]);
                                                                                    ((TextView) binding.timeLimitView).setText(timings[0]);
                                                                                    ((TextView) binding.languageView).setOnClickListener(new CustomTestOptionClickListener(this, languages, 0));
                                                                                    ((TextView) binding.timeLimitView).setOnClickListener(new CustomTestOptionClickListener(this, timings, 1));
                                                                                    ((MaterialButton) binding.actionButton).setEnabled(false);
                                                                                    ((MaterialButton) binding.actionButton).setBackgroundColor(getColor(2131034222));
                                                                                    ((EditText) binding.textInput).addTextChangedListener(new TextWatcherAdapter(this, 0));
                                                                                    ((MaterialButton) binding.actionButton).setOnClickListener(new CustomTestButtonListener(this, 1));
                                                                                    ((EditText) binding.textInput).setOnTouchListener(new ScreenTouchListener(this, 0));
                                                                                    // Normal exit. Falling out of any null check skips
                                                                                    // this and reaches the throw.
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
        // Reached only when a lookup returned null. getResourceName turns i into the readable name
        // of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Builds a new cancelable dialog on each call and stores it in activity.dialog. Its list rows
     * come from items, and taps go to listener.
     */
    public static void showOptionDialog(CustomTestSettingsActivity activity, String[] items, final PositionSelectListener listener) {
        activity.dialog = new Dialog(activity);
        activity.dialog.setContentView(2131492911);
        activity.dialog.setCancelable(true);
        activity.dialog.setCanceledOnTouchOutside(true);

        Window window = activity.dialog.getWindow();
        // Fails with a clear NullPointerException here rather than inside setBackgroundDrawable if
        // the dialog has no window.
        Objects.requireNonNull(window);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(0));

        RecyclerView rv = activity.dialog.findViewById(2131296759);
        rv.setLayoutManager(new LinearLayoutManager());
        ChoiceListAdapter adapter = new ChoiceListAdapter(activity, items);
        rv.setAdapter(adapter);

        // The listener is attached before show, so no row tap can arrive while it is unset.
        adapter.selectListener = listener;

        activity.dialog.show();
    }
}
