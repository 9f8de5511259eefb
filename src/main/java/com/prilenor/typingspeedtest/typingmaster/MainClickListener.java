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
                int i = MainActivity.DEFAULT_MODE;
                // Dim the screen behind the popup menu
                View view2 = new View(mainActivity);
                view2.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                view2.setBackgroundColor(Color.parseColor("#30000000"));
                ViewGroup layout = (ViewGroup) mainActivity.findViewById(android.R.id.content);
                layout.addView(view2);

                View popupView = mainActivity.getLayoutInflater().inflate(2131492991, null);

                PopupWindow popup = new PopupWindow(popupView, -2, -2, true);
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                popup.setElevation(50.0F);
                popup.setAnimationStyle(android.R.style.Animation_Dialog);

                popupView.findViewById(2131296885).setOnClickListener(new MenuClickListener(mainActivity, popup, 0));
                popupView.findViewById(2131296864).setOnClickListener(new MenuClickListener(mainActivity, popup, 1));
                popupView.findViewById(2131296877).setOnClickListener(new MenuClickListener(mainActivity, popup, 2));
                popupView.findViewById(2131296889).setOnClickListener(new MenuClickListener(mainActivity, popup, 3));
                popupView.findViewById(2131296886).setOnClickListener(new MenuClickListener(mainActivity, popup, 4));
                popupView.findViewById(2131296865).setOnClickListener(new MenuClickListener(mainActivity, popup, 5));

                // Show the popup just above the clicked view; the fresh view is measured first, as
                // it has not been laid out yet
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int y = location[1] - popupView.getMeasuredHeight() - 15;
                popup.showAtLocation(view, 0, location[0], y);
                popup.setOnDismissListener(new PopupDismissListener(layout, view2));
                return;
            case 1:
                Intent intent = new Intent(mainActivity, TestActivity.class);
                intent.putExtra("is_advanced", false);
                intent.putExtra("language", "English");
                mainActivity.startActivity(intent);
                return;
            case 2:
                Intent intent2 = new Intent(mainActivity, TestActivity.class);

                intent2.putExtra("is_advanced", true);
                intent2.putExtra("language", "English");
                mainActivity.startActivity(intent2);
                return;
            case 3:
                Intent intent3 = new Intent(mainActivity, ExamSettingsActivity.class);
                mainActivity.startActivity(intent3);
                return;
            case 4:
                Intent intent4 = new Intent(mainActivity, LearnTypingActivity.class);
                mainActivity.startActivity(intent4);
                return;
            case 5:
                Intent intent5 = new Intent(mainActivity, CustomTestSettingsActivity.class);
                mainActivity.startActivity(intent5);
                return;
            case 6:
                Intent intent6 = new Intent(mainActivity, TestHistoryActivity.class);
                mainActivity.startActivity(intent6);
                return;
            case 7:
                Intent intent7 = new Intent(mainActivity, TestSettingsActivity.class);
                mainActivity.startActivity(intent7);
                return;
            default:
                mainActivity.billingManager.launchBillingFlow();
                return;
        }
    }
}
