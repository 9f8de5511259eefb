/*
 * Drives the app's home screen. onCreate binds the layout and stops with an error if a required
 * view is absent. It then sets immersive system bars, builds the dialogs, billing and Gson,
 * applies the stored premium flag, registers a value listener on the database's root collection,
 * starts an update check and wires each option to the screen it opens. The premium flag lives in
 * premiumPrefs and is rewritten by applyPremiumState at startup and when billing reports back.
 * onResume rebuilds the recent-test list from the history preferences each time, and onDestroy
 * dismisses the dialogs and takes the root listener back out of the shared registration map.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.drataren.DispatchAdapter;
import app.shared.DispatchHandler;
import databinding.ActivityMainBinding;
import app.tasks.ActionRunnable;

public class MainActivity extends AppCompatActivity {
    /**
     * Stays null unless every required view is found; applyPremiumState and onResume dereference
     * it, so they rely on onCreate having finished.
     */
    public ActivityMainBinding binding;
    public BillingManager billingManager;
    public NonCancelableDialog progressDialog;
    public MessageDialog messageDialog;
    /**
     * Holds the isPremium flag that applyPremiumState writes and onCreate reads at startup.
     */
    public SharedPreferences premiumPrefs;
    /**
     * One editor reused for every premium write; it must exist before the first applyPremiumState
     * call in onCreate.
     */
    public SharedPreferences.Editor premiumEditor;
    /**
     * Read in onResume for the JSON map stored under typing_test_history.
     */
    public SharedPreferences historyPrefs;
    /**
     * Rebuilt from scratch in each onResume, newest test first.
     */
    public ArrayList<UserTestListModel> testHistory;
    public Gson gson;
    public static final int DEFAULT_MODE = 0;

    public String pendingText = "",pendingTitle = "",pendingLabel = "";

    /**
     * Reference to the root collection; its database, path and params build the listener
     * registration in onCreate.
     */
    public store.DocumentRef rootReference;
    // The banner's value listener registration, removed in onDestroy.
    public events.ValueEventRegistration rootRegistration;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; a missing required view aborts with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Holds the ID of the lookup in progress, so after an early break it names the view that
        // was missing.
        int id;
        // Every lookup in this labelled block must find its view; the first null leaves the block
        // with binding still null. Some views are only checked for presence and are not kept.
        bind:
        {
            id = 2131296372;
            ImageButton actionImageButton = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (actionImageButton == null) break bind;
            id = 2131296374;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296376;
            MaterialButton premiumButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (premiumButton == null) break bind;
            id = 2131296382;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
            if (secondaryButton == null) break bind;
            id = 2131296389;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296392;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296394;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296397;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296399;
            CardView historyCard = (CardView) ViewBindings.findChildViewById(root, id);
            if (historyCard == null) break bind;
            id = 2131296403;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296404;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296405;
            CardView extraCard = (CardView) ViewBindings.findChildViewById(root, id);
            if (extraCard == null) break bind;
            id = 2131296554;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296555;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296556;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296557;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296558;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296559;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296560;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296561;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296588;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296591;
            ConstraintLayout firstOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (firstOptionLayout == null) break bind;
            id = 2131296595;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296602;
            ConstraintLayout secondOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (secondOptionLayout == null) break bind;
            id = 2131296603;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296606;
            ConstraintLayout thirdOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (thirdOptionLayout == null) break bind;
            id = 2131296614;
            ConstraintLayout fourthOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (fourthOptionLayout == null) break bind;
            id = 2131296615;
            ConstraintLayout fifthOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (fifthOptionLayout == null) break bind;
            id = 2131296616;
            ConstraintLayout sixthOptionLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (sixthOptionLayout == null) break bind;
            id = 2131296761;
            RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (historyRecyclerView == null) break bind;
            id = 2131296779;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296879;
            TextView emptyHistoryText = (TextView) ViewBindings.findChildViewById(root, id);
            if (emptyHistoryText == null) break bind;
            id = 2131296887;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296894;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296895;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296896;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296897;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296898;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296899;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296900;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296901;
            TextView firstInfoText = (TextView) ViewBindings.findChildViewById(root, id);
            if (firstInfoText == null) break bind;
            id = 2131296907;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296908;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296909;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296910;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296911;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296912;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296913;
            if (ViewBindings.findChildViewById(root, id) == null) break bind;
            id = 2131296914;
            TextView secondInfoText = (TextView) ViewBindings.findChildViewById(root, id);
            if (secondInfoText == null) break bind;
            id = 2131296918;
            TextView linkText = (TextView) ViewBindings.findChildViewById(root, id);
            if (linkText == null) break bind;
            // Reached only when all lookups succeed; the binding keeps just the views used later
            // in this activity.
            binding = new ActivityMainBinding((LinearLayout) root, actionImageButton, premiumButton, secondaryButton,
                    historyCard, extraCard, firstOptionLayout, secondOptionLayout, thirdOptionLayout,
                    fourthOptionLayout, fifthOptionLayout, sixthOptionLayout, historyRecyclerView, emptyHistoryText,
                    firstInfoText, secondInfoText, linkText);
        }
        // binding is null only after an early break. E.g. if the third lookup fails, id still
        // holds that third ID, and its resource name is put in the exception message.
        if (binding == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root becomes the content view only once binding is complete.
        setContentView(root);

        View decorView = getWindow().getDecorView();
        // Draws content behind the status and navigation bars, hides navigation in sticky
        // immersive mode and asks for dark status bar icons; the transparent status colour then
        // lets the layout show through.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Initializing Global Objects
        progressDialog = new NonCancelableDialog(this);
        messageDialog = new MessageDialog(this);
        // Given this activity for both arguments; its premiumState handler is assigned at the end
        // of onCreate.
        billingManager = new BillingManager(this, this);
        gson = new Gson();

        // Shared Preferences
        historyPrefs = getSharedPreferences("User Test History", Context.MODE_PRIVATE);
        historyPrefs.edit();
        premiumPrefs = getSharedPreferences("Premium", Context.MODE_PRIVATE);
        premiumEditor = premiumPrefs.edit();

        // Vertical, non-reversed layout for the recent-history rows that onResume supplies.
        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this,RecyclerView.VERTICAL,false));

        // Realtime Database references
        store.StoreDatabase firebaseDatabase = store.StoreDatabase.getInstance();
        rootReference = firebaseDatabase.collection("root");
        store.StoreDatabase.getInstance().collection("Premium Users");

        // Shows the last saved premium state, defaulting to not premium, before billing has
        // reported anything.
        applyPremiumState(premiumPrefs.getBoolean("isPremium", false));

        // Register a value listener on the root reference
        store.DocumentRef reference = rootReference;
        DispatchHandler listener = new DispatchHandler(this,14);
        events.ValueEventRegistration registration = new events.ValueEventRegistration(reference.database, listener, new sync.QuerySpec(reference.path, reference.params));
        // Kept so onDestroy can mark this same registration zombied and remove it.
        rootRegistration = registration;
        events.ZombieEventManager registrationManager = events.ZombieEventManager.instance;
        // Lookup, insert and add happen under the map's lock, the same lock onDestroy takes, so
        // the check and insert act as one step for other code holding that lock.
        synchronized (registrationManager.globalEventRegistrations) {
            List registrations = (List) registrationManager.globalEventRegistrations.get(registration);
            // A key seen for the first time gets a new empty list before the registration is added
            // to it.
            if (registrations == null) {
                registrations = new ArrayList<>();
                registrationManager.globalEventRegistrations.put(registration, registrations);
            }
            registrations.add(registration);
            // When querySpec.isDefault() is false, the registration is also filed under a key rebuilt from querySpec.path, so
            // it is stored in two lists.
            if (!registration.querySpec.isDefault()) {
                sync.QuerySpec defaultSpec = sync.QuerySpec.defaultQueryAtPath(registration.querySpec.path);
                events.ValueEventRegistration defaultRegistration = new events.ValueEventRegistration(registration.repo, registration.listener, defaultSpec);
                List defaultRegistrations = (List) registrationManager.globalEventRegistrations.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registrationManager.globalEventRegistrations.put(defaultRegistration, defaultRegistrations);
                }
                // The list under the default key receives the original registration, not the
                // rebuilt key object.
                defaultRegistrations.add(registration);
            }
            // manager is assigned only after both calls have been given the registration's prior state,
            // with manager still null at that point.
            registration.userInitiated = true;
            // Both asserts require a fresh registration, one not zombied and not yet attached to
            // any manager; userInitiated is set just before them.
            common.Utilities.hardAssert(!registration.zombied.get());
            common.Utilities.hardAssert(registration.manager == null);
            registration.manager = registrationManager;
        }
        // Handed to reference.database only after the bookkeeping above is complete.
        reference.database.enqueue(new ActionRunnable(reference, registration, 9, false));


        // Runs the update check with flag false; its result arrives later through the listeners
        // attached in checkForUpdate.
        checkForUpdate(false);

        // Each option below starts its own screen with a plain intent; only the third option adds
        // an extra, fixing the paragraph language to English.
        binding.actionImageButton.setOnClickListener(view -> {
            Intent testIntent = new Intent(MainActivity.this,TestActivity.class);
            startActivity(testIntent);
        });

        binding.fifthOptionLayout.setOnClickListener(view -> {
            Intent customTestIntent = new Intent(MainActivity.this,CustomTestSettingsActivity.class);
            startActivity(customTestIntent);
        });

        binding.sixthOptionLayout.setOnClickListener(view -> {
            Intent examIntent = new Intent(MainActivity.this, ExamSettingsActivity.class);
            startActivity(examIntent);
        });

        binding.thirdOptionLayout.setOnClickListener(view -> {
            Intent paraIntent = new Intent(MainActivity.this, ParaSelectionActivity.class);
            paraIntent.putExtra("language", "English");
            startActivity(paraIntent);
        });

        binding.secondOptionLayout.setOnClickListener(view -> {
            Intent selectionIntent = new Intent(MainActivity.this, TestSettingsActivity.class);
            startActivity(selectionIntent);
        });

        binding.firstOptionLayout.setOnClickListener(view -> {
            Intent learnTypingIntent = new Intent(MainActivity.this, LearnTypingActivity.class);
            startActivity(learnTypingIntent);
        });

        binding.linkText.setOnClickListener(view -> {
            // Handled by MainClickListener with action 0 instead of an inline intent.
            new MainClickListener(MainActivity.this, 0).onClick(view);
        });

        binding.secondaryButton.setOnClickListener(view -> {
            Intent historyIntent = new Intent(MainActivity.this,TestHistoryActivity.class);
            startActivity(historyIntent);
        });

        // Starts the purchase; the outcome comes back through premiumState.
        binding.premiumButton.setOnClickListener(v -> {
            billingManager.launchBillingFlow();
        });

        // Billing reports the premium state through applyPremiumState.
        billingManager.premiumState = new DispatchAdapter(this, 18);

    }

    /**
     * Stores the flag and adjusts the bottom buttons. Premium hides the premium button and gives
     * the secondary button an 18dp bottom margin; non-premium shows the premium button and leaves
     * that margin as it is. Called with the stored flag during onCreate and by billing through the
     * handler set there.
     */
    public final void applyPremiumState(boolean isPremium) {
        if (isPremium){
            // apply saves asynchronously, so the UI thread does not wait for the disk write.
            premiumEditor.putBoolean("isPremium",true).apply();
            binding.premiumButton.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) binding.secondaryButton.getLayoutParams()).bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        }
        else{
            premiumEditor.putBoolean("isPremium",false).apply();
            binding.premiumButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every return to the foreground, so the list shows whatever history is stored at that
     * moment.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // The dialog covers the parse and is dismissed on both the empty and the filled path.
        progressDialog.show();
        testHistory = new ArrayList<>();

        // A missing key reads as the empty string, which takes the early return below.
        String history = historyPrefs.getString("typing_test_history","");
        Map<String, UserTestListModel> historyMap = new HashMap<>();
        // With no history the card is hidden and the empty-state text shown; the adapter is left
        // untouched.
        if (history.isEmpty()) {
            progressDialog.dismiss();
            binding.historyCard.setVisibility(View.GONE);
            binding.emptyHistoryText.setVisibility(View.VISIBLE);
            return;
        }
        binding.historyCard.setVisibility(View.VISIBLE);
        binding.emptyHistoryText.setVisibility(View.GONE);

        // The TypeToken subclass keeps the map's generic types, so Gson builds UserTestListModel
        // values rather than plain maps.
        Type type = new HistoryTypeToken().getType();
        historyMap = gson.fromJson(history, type);

        // Keys are read in order as "test 1" up to "test N", where N is the map size; e.g. a map
        // of 3 entries reads "test 1", "test 2" and "test 3". A key outside that run is never
        // read, and a missing key inside it adds null.
        for(int i=1;i<=historyMap.size();i++){
            testHistory.add(historyMap.get("test "+i));
        }

        // The highest-numbered test goes first: tests 1 to 7 become 7, 6, ..., 1.
        Collections.reverse(testHistory);

        // The count passed to the adapter is capped at five: 7 entries give 5, and 3 entries give
        // 3.
        int size = Math.min(testHistory.size(), 5);
        TestResultAdapter adapter = new TestResultAdapter(this,testHistory,size,true);
        binding.historyRecyclerView.setAdapter(adapter);

        progressDialog.dismiss();
    }

    /**
     * Dismiss both dialogs so neither outlives the window it was attached to, and remove the banner
     * listener so the registration manager no longer holds this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        messageDialog.dismiss();
        progressDialog.dismiss();
        // A removed registration's queued events are skipped.
        rootRegistration.zombied.set(true);
        // Removes, under the same lock used when registering, the entry keyed by this
        // registration.
        synchronized (events.ZombieEventManager.instance.globalEventRegistrations) {
            events.ZombieEventManager.instance.globalEventRegistrations.remove(rootRegistration);
        }
    }

    /**
     * Asks Play Core for this app's update info. Success and failure are handled asynchronously by
     * the two listeners, and flag goes to the success listener along with this activity.
     */
    public final void checkForUpdate(final boolean flag){
        Task<AppUpdateInfo> updateInfoTask = AppUpdateManagerFactory.create(this).getAppUpdateInfo();
        updateInfoTask.addOnSuccessListener(new UpdateCheckSuccessListener(2, this, flag));
        updateInfoTask.addOnFailureListener(new UpdateCheckFailureListener(11));
    }

}
