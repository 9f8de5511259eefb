package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import billing.BillingOutcome;
import billing.PurchaseClient;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Premium on the Play Billing stand-in: started the way the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {
    private static final String PURCHASED =
            "{\"orderId\":\"GPA.3301-7788.1\",\"purchaseToken\":\"tok-1\",\"purchaseState\":0,\"acknowledged\":false}";
    private static final String PENDING =
            "{\"orderId\":\"GPA.3301-7788.2\",\"purchaseToken\":\"tok-2\",\"purchaseState\":4,\"acknowledged\":false}";

    @Before
    public void resetStandIns() {
        PurchaseClient.reset();
        ShadowLog.clear();
    }

    // On start the purchases query finds nothing, so a stale premium flag is turned off.
    @Test
    public void homeStartFindsNoPurchaseAndShowsPremiumButton() {
        premiumPrefs(true);
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.binding.premiumButton.getVisibility());
        assertFalse(isPremiumStored());
    }

    // The home premium button queries the product and starts the flow; the stand-in ends it
    // unpaid (USER_CANCELED), which onPurchasesUpdated only logs.
    @Test
    public void homePremiumButtonRunsPurchaseFlowThatEndsUnpaid() {
        MainActivity home = home();
        home.binding.premiumButton.performClick();
        idle();
        assertTrue(logged("onPurchasesUpdated: Purchase Cancelled"));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(View.VISIBLE, home.binding.premiumButton.getVisibility());
        assertFalse(isPremiumStored());
    }

    // The same flow from the learning test's premium button (LearningTestClickListener's billing action).
    @Test
    public void learningTestPremiumButtonRunsPurchaseFlow() {
        LearningTestActivity test = learningTest(home());
        ((View) test.views.premiumButton).performClick();
        idle();
        assertTrue(logged("onPurchasesUpdated: Purchase Cancelled"));
        assertFalse(test.isPremium);
    }

    // A completed purchase makes the user premium, thanks them, records the buyer under
    // "Premium Users" keyed by the order id with dots replaced, and acknowledges the purchase.
    @Test
    public void completedPurchaseMakesHomePremiumRecordsAndAcknowledges() throws Exception {
        MainActivity home = home();
        PurchaseClient.simulatePurchase(PURCHASED);
        idle();
        assertEquals(View.GONE, home.binding.premiumButton.getVisibility());
        assertTrue(isPremiumStored());
        assertEquals("Payment Successful", dialogHeading());
        store.DocumentRef users = store.StoreDatabase.getInstance().collection("Premium Users");
        assertFalse(users.database.defaultTree.data.child(users.path.child("GPA_3301-7788_1"), 0).isEmpty());
        assertTrue(logged("onAcknowledgePurchaseResponse: 0 "));
    }

    // handlePurchase's pending branch: the buyer is told to wait and premium stays off.
    @Test
    public void pendingPurchaseShowsPendingAndKeepsPremiumOff() throws Exception {
        MainActivity home = home();
        PurchaseClient.simulatePurchase(PENDING);
        idle();
        assertEquals("Payment Pending...", dialogHeading());
        assertEquals(View.VISIBLE, home.binding.premiumButton.getVisibility());
        assertFalse(isPremiumStored());
    }

    // onPurchasesUpdated: the response codes that show a toast, each with its own text.
    @Test
    public void purchaseErrorCodesShowTheirToasts() {
        MainActivity home = home();
        int[] codes = {-1, 4, 6, 7, 12, -3};
        String[] texts = {"Service Disconnected, Please try again", "Item Unavailable", "store error",
                "Your Already own this Service.", "Network Error, Please try again.",
                "Something went wrong, please try again"};
        for (int i = 0; i < codes.length; i++) {
            purchaseListener(home).onPurchasesUpdated(new BillingOutcome(codes[i], "store error"), null);
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof MessageDialog);
    }

    // onPurchasesUpdated: BILLING_UNAVAILABLE (3) shows the declined dialog instead of a toast.
    @Test
    public void billingUnavailableShowsPaymentDeclinedDialog() {
        MainActivity home = home();
        purchaseListener(home).onPurchasesUpdated(new BillingOutcome(3, ""), null);
        assertEquals("Payment Declined", dialogHeading());
        assertNull(ShadowToast.getLatestToast());
    }

    // Analysis: a premium user opening a test from the home history sees no banner ad.
    @Test
    public void premiumAnalysisHidesBannerAd() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("User Test History", Context.MODE_PRIVATE)
                .edit().putString("typing_test_history", "{\"test 1\":{\"testId\":\"test 1\",\"netSpeed\":40,"
                        + "\"grossSpeed\":42,\"testLanguage\":\"English\",\"originalText\":\"a b\",\"typedText\":\"a b\"}}")
                .commit();
        premiumOwned();
        MainActivity home = home();
        RecyclerView list = home.binding.historyRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        TestAnalysisActivity analysis = start(TestAnalysisActivity.class, home);
        assertEquals(View.GONE, analysis.binding.adContainer.getVisibility());
        assertEquals(0, analysis.binding.adContainer.getChildCount());
    }

    // Learning test: a premium user sees neither the ad nor the premium button.
    @Test
    public void premiumLearningTestHidesAdAndPremiumButton() throws Exception {
        premiumOwned();
        LearningTestActivity test = learningTest(home());
        assertEquals(View.GONE, ((View) test.views.premiumButton).getVisibility());
        assertEquals(View.GONE, ((View) test.views.adContainer).getVisibility());
    }

    // Home and paragraph test: a premium user has no premium button and gets no interstitial.
    @Test
    public void premiumParagraphTestLoadsNoInterstitial() throws Exception {
        premiumOwned();
        MainActivity home = home();
        assertEquals(View.GONE, home.binding.premiumButton.getVisibility());
        home.binding.thirdOptionLayout.performClick();
        ParaSelectionActivity selection = start(ParaSelectionActivity.class, home);
        ((View) selection.binding.startButton).performClick();
        ParaTestActivity test = start(ParaTestActivity.class, selection);
        assertTrue(test.isPremium);
        assertNull(test.interstitialAd);
    }

    // Timed test: a premium user gets no interstitial.
    @Test
    public void premiumTimedTestLoadsNoInterstitial() throws Exception {
        premiumOwned();
        MainActivity home = home();
        home.binding.actionImageButton.performClick();
        TestActivity test = start(TestActivity.class, home);
        assertTrue(test.isPremium);
        assertNull(test.interstitialAd);
    }

    private static MainActivity home() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return start(MainActivity.class, splash);
    }

    private static LearningTestActivity learningTest(MainActivity home) {
        home.binding.firstOptionLayout.performClick();
        LearnTypingActivity learn = start(LearnTypingActivity.class, home);
        learn.binding.startButton.performClick();
        return start(LearningTestActivity.class, learn);
    }

    /** Starts the activity the screen in front asked for, with that intent, and lets it settle. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A premium user: the flag is stored and the store knows the user's purchase. */
    private static void premiumOwned() throws Exception {
        premiumPrefs(true);
        PurchaseClient.simulatePurchase(PURCHASED);
    }

    private static void premiumPrefs(boolean premium) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Premium", Context.MODE_PRIVATE)
                .edit().putBoolean("isPremium", premium).commit();
    }

    private static boolean isPremiumStored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Premium", Context.MODE_PRIVATE)
                .getBoolean("isPremium", false);
    }

    private static app.shared.DispatchHandler purchaseListener(MainActivity home) {
        return ((PurchaseClient) home.billingManager.billingClient).purchaseListener;
    }

    private static String dialogHeading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.diag_heading_view)).getText().toString();
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
