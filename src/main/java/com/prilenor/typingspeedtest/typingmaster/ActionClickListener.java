/*
 * Handles three kinds of click, chosen by type. Types 0 and 1 open the app's store page from a
 * ParaTestActivity or TestActivity, record user_rated through that activity's editor and dismiss
 * the Dialog passed as data. Any other type opens TestAnalysisActivity for the test held in data.
 * Because target and data are untyped, each type relies on the caller passing matching objects, or
 * the casts throw ClassCastException.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ActionClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 and 1 run the same steps; only the activity class and the name of its editor
        // field differ.
        switch (type) {
            case 0:
                ParaTestActivity para = (ParaTestActivity) target;
                Uri uriPara = Uri.parse("http://play.google.com/store/apps/details?id=" + para.getPackageName());
                para.startActivity(new Intent(Intent.ACTION_VIEW, uriPara));
                para.ratingEditor.putBoolean("user_rated", true).apply();
                ((Dialog) data).dismiss();
                break;

            case 1:
                TestActivity test = (TestActivity) target;
                Uri uriTest = Uri.parse("http://play.google.com/store/apps/details?id=" + test.getPackageName());
                test.startActivity(new Intent(Intent.ACTION_VIEW, uriTest));
                test.testCountEditor.putBoolean("user_rated", true).apply();
                ((Dialog) data).dismiss();
                break;

            default:
                TestResultAdapter adapter = (TestResultAdapter) target;
                // The intent starts from the adapter's activity, and test_id carries the id of the
                // row model passed as data.
                adapter.activity.startActivity(new Intent(adapter.activity, TestAnalysisActivity.class)
                        .putExtra("test_id", ((UserTestListModel) data).getTestId()));
                break;
        }
    }
}
