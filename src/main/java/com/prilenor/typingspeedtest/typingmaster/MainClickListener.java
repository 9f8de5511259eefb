/*
 * Handles clicks on the main screen, with the integer action chosen at construction. Code 0 opens
 * the overflow popup over a dimmed screen, and codes 1 to 7 start other screens. Any other code
 * launches the billing flow. For the popup, a translucent view is added to the content root, and
 * each of the six menu items gets a MenuClickListener bound to this popup. A PopupDismissListener
 * removes the dim view again whenever the popup closes.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // Dim the screen behind the popup menu
                View dimView = new View(mainActivity);
                // -1 is MATCH_PARENT for both width and height, so the dim view covers the whole
                // content area; alpha 0x30 is about 19% black.
                dimView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                dimView.setBackgroundColor(Color.parseColor("#30000000"));
                ViewGroup layout = (ViewGroup) mainActivity.findViewById(android.R.id.content);
                layout.addView(dimView);

                View popupView = mainActivity.getLayoutInflater().inflate(R.layout.main_menu_popup, null);

                // -2 is WRAP_CONTENT; the focusable, outside-touchable popup closes on an outside
                // tap, which also fires the dismiss listener.
                PopupWindow popup = new PopupWindow(popupView, -2, -2, true);
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                popup.setElevation(50.0F);
                popup.setAnimationStyle(android.R.style.Animation_Dialog);

                // Codes 0 to 5 match MenuClickListener's switch: privacy policy, update check,
                // more apps, share, rate, and the default for contact us.
                popupView.findViewById(R.id.menu_privacy_policy).setOnClickListener(new MenuClickListener(mainActivity, popup, 0));
                popupView.findViewById(R.id.menu_check_update).setOnClickListener(new MenuClickListener(mainActivity, popup, 1));
                popupView.findViewById(R.id.menu_more_apps).setOnClickListener(new MenuClickListener(mainActivity, popup, 2));
                popupView.findViewById(R.id.menu_share_app).setOnClickListener(new MenuClickListener(mainActivity, popup, 3));
                popupView.findViewById(R.id.menu_rate_app).setOnClickListener(new MenuClickListener(mainActivity, popup, 4));
                popupView.findViewById(R.id.menu_contact_us).setOnClickListener(new MenuClickListener(mainActivity, popup, 5));

                // Show the popup just above the clicked view; the fresh view is measured first, as
                // it has not been laid out yet
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Example: the view's top at screen y 1200 and a measured popup height of 600 give
                // y = 1200 - 600 - 15 = 585, so the popup's bottom sits 15 px above the view.
                int y = location[1] - popupView.getMeasuredHeight() - 15;
                // Gravity 0 makes x and y plain screen coordinates from the top-left corner.
                popup.showAtLocation(view, 0, location[0], y);
                // Set after showing; it removes the dim view however the popup is closed,
                // including by a menu item's dismiss().
                popup.setOnDismissListener(new PopupDismissListener(layout, dimView));
                return;
            case 1:
                // Cases 1 and 2 differ only in "is_advanced"; both fix the language to "English".
                Intent testIntent = new Intent(mainActivity, TestActivity.class);
                testIntent.putExtra("is_advanced", false);
                testIntent.putExtra("language", "English");
                mainActivity.startActivity(testIntent);
                return;
            case 2:
                Intent advancedTestIntent = new Intent(mainActivity, TestActivity.class);

                advancedTestIntent.putExtra("is_advanced", true);
                advancedTestIntent.putExtra("language", "English");
                mainActivity.startActivity(advancedTestIntent);
                return;
            case 3:
                Intent examIntent = new Intent(mainActivity, ExamSettingsActivity.class);
                mainActivity.startActivity(examIntent);
                return;
            case 4:
                Intent learnTypingIntent = new Intent(mainActivity, LearnTypingActivity.class);
                mainActivity.startActivity(learnTypingIntent);
                return;
            case 5:
                Intent customTestIntent = new Intent(mainActivity, CustomTestSettingsActivity.class);
                mainActivity.startActivity(customTestIntent);
                return;
            case 6:
                Intent historyIntent = new Intent(mainActivity, TestHistoryActivity.class);
                mainActivity.startActivity(historyIntent);
                return;
            case 7:
                Intent settingsIntent = new Intent(mainActivity, TestSettingsActivity.class);
                mainActivity.startActivity(settingsIntent);
                return;
            // Reached for any code other than 0 to 7.
            default:
                mainActivity.billingManager.launchBillingFlow();
                return;
        }
    }
}
