/*
 * Lets the user pick a paragraph for a paragraph-based typing test in one language, then hands the
 * choice and the test options on to ParaTestActivity. onCreate binds the views by hand and reads
 * the test options from the launching intent. It then shows a loading dialog and attaches a
 * Firestore snapshot listener to the language's subcollection under "Admin/Paragraphs".
 * populateAdapter fills the list from the paragraphs field plus attempt counts kept as JSON in
 * shared preferences, and onResume reruns it while refreshPending is set. startTest forwards the
 * choice, and onDestroy detaches the listener and dismisses both dialogs.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bindings.ParaSelectionBinding;
import selection.DispatchSelectionCallback;
import callbacks.DispatchCallback;

public class ParaSelectionActivity extends AppCompatActivity {

    public ParaSelectionBinding binding;

    /**
     * Document reference for "Admin/Paragraphs"; the language string selects the subcollection
     * beneath it that is watched for paragraphs.
     */
    public DocumentReference paragraphCollection;
    // The paragraph listener, removed in onDestroy.
    public ListenerRegistration paragraphsRegistration;
    /**
     * selectedParaKey starts as the lower-cased language plus " 1", so "English" gives "english
     * 1", and startTest sends whatever value it holds at that moment.
     */
    public String language, selectedParaKey;
    public int timeDuration, wordLimit;
    /**
     * When refreshPending is true, onResume rebuilds the adapter so attempt counts saved since the
     * list was built are shown.
     */
    public boolean highlightWord, highlightError, colorGreen, colorRed, useBackspace, autoScroll, refreshPending = false;
    public boolean wordLimitEnabled;
    public Gson gson;
    public SharedPreferences totalAttemptsPrefs;
    public NonCancelableDialog loadingDialog;
    public MessageDialog pendingDialog;

    /**
     * Raw list handed unchanged to ParagraphAdapter by populateAdapter.
     */
    public ArrayList paragraphs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_para_selection, null, false);
        ImageButton backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        MaterialButton startButton = ViewBindings.findChildViewById(root, R.id.start_exam_button);
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, R.id.header_layout);
        RecyclerView paragraphList = ViewBindings.findChildViewById(root, R.id.paragraph_list);
        NestedScrollView scrollView = ViewBindings.findChildViewById(root, R.id.scroll_view);
        TextView randomParagraphText = ViewBindings.findChildViewById(root, R.id.random_paragraph_text);

        // the first view missing from the layout is reported
        int missingId = 0;
        // The checks run in a fixed order, so only the first null view is named in the exception
        // message, by its resource name.
        if (backButton == null) missingId = R.id.back_button;
        else if (startButton == null) missingId = R.id.start_exam_button;
        else if (headerLayout == null) missingId = R.id.header_layout;
        else if (paragraphList == null) missingId = R.id.paragraph_list;
        else if (scrollView == null) missingId = R.id.scroll_view;
        else if (randomParagraphText == null) missingId = R.id.random_paragraph_text;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        // The layout root is cast to LinearLayout, so a different root type in the layout fails
        // here with a ClassCastException.
        LinearLayout rootLayout = (LinearLayout) root;
        binding = new ParaSelectionBinding(rootLayout, backButton, startButton, paragraphList, randomParagraphText, 13);
        setContentView(rootLayout);
        
        loadingDialog = new NonCancelableDialog(this);
        pendingDialog = new MessageDialog(this);
        Window window = getWindow();
        // Lays content out behind a transparent status bar with dark icons and hides the
        // navigation bar in sticky immersive mode.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.setStatusBarColor(Color.TRANSPARENT);

        gson = new Gson();
        // Private preferences that map each language to a JSON object of paragraph key to attempt
        // count, read back in populateAdapter.
        totalAttemptsPrefs = getSharedPreferences("User Total Attempts", MODE_PRIVATE);
        totalAttemptsPrefs.edit();

        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        paragraphCollection = firestore.document("Admin/Paragraphs");

        binding.paragraphList.setLayoutManager(new LinearLayoutManager(this));

        Intent intent = getIntent();
        language = intent.getStringExtra("language");
        // The defaults apply when an extra is absent: 10 for the duration, 0 for the word limit,
        // false for most flags and true for backspace and auto-scroll.
        timeDuration = intent.getIntExtra("time_duration", 10);
        wordLimit = intent.getIntExtra("word_limit", 0);
        wordLimitEnabled = intent.getBooleanExtra("word_limit_enabled", false);
        highlightWord = intent.getBooleanExtra("highlight_word", false);
        highlightError = intent.getBooleanExtra("highlight_error", false);
        colorGreen = intent.getBooleanExtra("color_green", false);
        colorRed = intent.getBooleanExtra("color_red", false);
        useBackspace = intent.getBooleanExtra("use_backspace", true);
        autoScroll = intent.getBooleanExtra("auto_scroll", true);

        // The loading dialog stays up until a DismissDialogRunnable posted by populateAdapter
        // runs.
        loadingDialog.show();
        // The snapshot listener keeps firing on every change to the subcollection until onDestroy
        // removes the registration.
        paragraphsRegistration = paragraphCollection.collection(language).addSnapshotListener(new ParaFetchCallback(this));

        selectedParaKey = language.toLowerCase()+" 1";
        // One listener class serves all three views, told apart by the action codes 0, 1 and 2.
        binding.backButton.setOnClickListener(new ParaSelectionClickListener(this, 0));
        binding.startButton.setOnClickListener(new ParaSelectionClickListener(this, 1));
        binding.randomParagraphText.setOnClickListener(new ParaSelectionClickListener(this, 2));
    }

    /**
     * Copies the selected key and every option read in onCreate into extras under the same names,
     * so ParaTestActivity receives the same settings.
     */
    public static void startTest(ParaSelectionActivity activity) {
        Intent intent = new Intent(activity, ParaTestActivity.class);
        intent.putExtra("selected_para_key", activity.selectedParaKey);
        intent.putExtra("language", activity.language);
        intent.putExtra("time_duration", activity.timeDuration);
        intent.putExtra("word_limit", activity.wordLimit);
        intent.putExtra("word_limit_enabled", activity.wordLimitEnabled);
        intent.putExtra("highlight_word", activity.highlightWord);
        intent.putExtra("highlight_error", activity.highlightError);
        intent.putExtra("color_green", activity.colorGreen);
        intent.putExtra("color_red", activity.colorRed);
        intent.putExtra("use_backspace", activity.useBackspace);
        intent.putExtra("auto_scroll", activity.autoScroll);
        activity.startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither outlives the activity's window, and the paragraph
        // listener is removed so it no longer holds or updates this activity.
        paragraphsRegistration.remove();
        pendingDialog.dismiss();
        loadingDialog.dismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (refreshPending) {
            populateAdapter();
        }
    }

    /**
     * Chooses between two adapter setups depending on whether any attempt counts are stored for
     * the current language.
     */
    public final void populateAdapter() {
        String savedAttempts = totalAttemptsPrefs.getString(language, "");

        // The empty default means nothing is stored for this language, so the adapter gets null
        // key and count lists.
        if (savedAttempts.isEmpty()) {
            ParagraphAdapter paragraphAdapter = new ParagraphAdapter(this, paragraphs, wordLimitEnabled, wordLimit, null, null);
            binding.paragraphList.setAdapter(paragraphAdapter);

            paragraphAdapter.selectionListener = new DispatchCallback(this, 13);

            // The loading dialog is dismissed half a second after the adapter is attached rather
            // than at once.
            new Handler().postDelayed(new DismissDialogRunnable(this, 0), 500);
        } else {
            // Parses the stored JSON into a HashMap; keys and values are copied from that same
            // unmodified map, so index i in one list matches index i in the other.
            Map<String, Integer> attemptCounts = gson.fromJson(savedAttempts, new TypeToken<HashMap<String, Integer>>() {}.getType());
            ArrayList<String> keys = new ArrayList<>(attemptCounts.keySet());
            ArrayList<Integer> values = new ArrayList<>(attemptCounts.values());
            ParagraphAdapter paragraphAdapter = new ParagraphAdapter(this, paragraphs, wordLimitEnabled, wordLimit, keys, values);
            binding.paragraphList.setAdapter(paragraphAdapter);

            // With stored counts, a different selection callback is installed than in the empty
            // case.
            paragraphAdapter.selectionListener = new DispatchSelectionCallback(this, 17);
            new Handler().postDelayed(new DismissDialogRunnable(this, 1), 500);
        }
    }

}
