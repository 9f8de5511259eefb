/*
 * Lists the saved tests from the shared history preferences in a RecyclerView. onCreate shows a
 * loading dialog, decodes the "typing_test_history" JSON into a map, copies its entries into the
 * tests list in key order "test 1", "test 2" and so on, and hands that list to TestResultAdapter.
 * With no stored JSON it hides the card and shows an empty-state message instead. Both dialogs
 * created here are dismissed again in onDestroy.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bindings.TestHistoryBinding;

public class TestHistoryActivity extends AppCompatActivity {
    public TestHistoryBinding binding;
    public NonCancelableDialog loadingDialog;
    public MessageDialog messageDialog;
    /**
     * Raw list filled in onCreate in the order the keys are read, then passed to the adapter
     * together with its size.
     */
    public ArrayList tests;
    public Gson gson;
    public SharedPreferences historyPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_test_history, null, false);

        // Look up the layout's views; a missing one aborts with its resource name
        ImageButton backButton = (ImageButton) requireChildView(view, R.id.back_button);
        CardView emptyCard = (CardView) requireChildView(view, R.id.history_card);
        requireChildView(view, R.id.content_layout);
        // The inflated root must be a NestedScrollView or this cast throws ClassCastException.
        NestedScrollView root = (NestedScrollView) view;
        RecyclerView recyclerView = (RecyclerView) requireChildView(view, R.id.history_list);
        TextView emptyText = (TextView) requireChildView(view, R.id.empty_history_text);
        requireChildView(view, R.id.title_text);
        // 14 selects this layout's variant in the shared binding class
        binding = new TestHistoryBinding(root, backButton, emptyCard, recyclerView, emptyText, 14);
        setContentView(root);

        loadingDialog = new NonCancelableDialog(this);
        messageDialog = new MessageDialog(this);

        //make status bar dark content and transparent
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        gson = new Gson();
        historyPrefs = getSharedPreferences("User Test History",
                MODE_PRIVATE);
        SharedPreferences.Editor historyEditor = historyPrefs.edit();


        // reverseLayout puts item 0 at the bottom, so "test 1" ends up last and the
        // highest-numbered test appears first.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,true));
        binding.backButton.setOnClickListener(v->{
            finish();
        });
        // Shown before the synchronous read and dismissed on both branches below, so it stays up
        // only while this method runs.
        loadingDialog.show();

        tests= new ArrayList();
        Map<String, UserTestListModel> userTestListModelMap = new HashMap<>();
        String json = historyPrefs.getString("typing_test_history", "");

        // Check if JSON is empty
        if (!json.isEmpty()) {
            // Define the Type for Map<String, UserTestListModel>
            Type mapType = new HistoryListToken().getType();
            userTestListModelMap = gson.fromJson(json, mapType);


            // Expects keys to run from "test 1" to "test N" with no gaps, N being the map size;
            // with keys "test 1" and "test 3" the list gets the first entry and a null, and "test
            // 3" is never read.
            for (int i = 1; i <= userTestListModelMap.size(); i++) {
                tests.add(userTestListModelMap.get("test " + i));
            }
            TestResultAdapter testResultAdapter = new TestResultAdapter(this, tests, tests.size(), false);
            binding.recyclerView.setAdapter(testResultAdapter);
            loadingDialog.dismiss();

        }else{
            loadingDialog.dismiss();
            // Reached only when nothing was ever stored; a stored but empty map takes the other
            // branch and shows an empty list without this message.
            binding.emptyCard.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }

    }

    // Finds a view of the layout or fails with the missing view's resource name
    private static View requireChildView(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs so neither outlives the activity's window.
        loadingDialog.dismiss();
        messageDialog.dismiss();
    }
}
