package com.prilenor.typingspeedtest.typingmaster;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Success listener of the update check. Kind 2 is MainActivity.checkForUpdate: flag is true when
 * the user asked from the menu, false for the silent check on start.
 */
public final class UpdateCheckSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public UpdateCheckSuccessListener(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(AppUpdateInfo info) {
        switch (kind) {
            case 2:
                MainActivity activity = (MainActivity) target;
                // The menu showed the progress dialog before asking; nothing else closes it.
                if (flag) {
                    activity.progressDialog.dismiss();
                }
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    activity.messageDialog.showDialog("Update Available", "A new version of the app is available on the Play Store.", "Later", "Update", new LinkClickListener(activity, 2));
                } else if (flag) {
                    activity.messageDialog.showDialog("", "You are using the latest version of the app.", "", "OK", null);
                }
                return;
            default:
                return;
        }
    }
}
