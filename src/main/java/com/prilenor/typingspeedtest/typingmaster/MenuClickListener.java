/*
 * Runs one entry of the main overflow popup, with the integer action chosen at construction, then
 * dismisses the popup it was given. Code 0 opens the privacy policy page and 1 shows a progress
 * dialog and checks for an update. Code 2 opens the developer's store page and 3 shares the app
 * icon image with a store link. Code 4 opens this app's store listing, and any other code writes a
 * support email addressed to one mail app. In each case the popup is dismissed only after the
 * action's own calls return.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final PopupWindow popup;

    public MenuClickListener(MainActivity activity, PopupWindow popup, int action) {
        this.action = action;
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popup;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                Intent privacyIntent = new Intent("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse("https://policy.example/privacy"));
                mainActivity.startActivity(privacyIntent);
                popupWindow.dismiss();
                return;
            case 1:
                // The progress dialog is shown before checkForUpdate(true) starts.
                mainActivity.progressDialog.show();
                mainActivity.checkForUpdate(true);
                popupWindow.dismiss();
                return;
            case 2:
                Intent moreAppsIntent = new Intent("android.intent.action.VIEW");
                moreAppsIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en_IN&gl=US"));
                mainActivity.startActivity(moreAppsIntent);
                popupWindow.dismiss();
                return;
            case 3:
                // Share the app icon image together with the store link
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                mainActivity.getClass();
                // The cast needs app_icon to resolve to a BitmapDrawable; any other drawable type
                // throws ClassCastException.
                Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(mainActivity, R.drawable.app_icon)).getBitmap();
                File file = new File(mainActivity.getCacheDir(), "images");
                // mkdirs creates cache/images when it is missing; an existing directory is fine.
                file.mkdirs();
                try {
                    // PNG is lossless, so quality 100 has no effect. The stream is closed by
                    // try-with-resources, and any I/O error propagates as RuntimeException.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                File imagesDir = new File(mainActivity.getCacheDir(), "images");
                File imageFile = new File(imagesDir, "image.png");
                // The authority passed is the package name, so a FileProvider with that authority
                // and a path covering cache/images must be declared for this to resolve.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName(), imageFile));
                shareIntent.putExtra("android.intent.extra.TEXT", "Check out this amazing app to know your typing speed and improve it to the next level.\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                popupWindow.dismiss();
                return;
            case 4:
                Uri storeUri = Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                mainActivity.startActivity(new Intent("android.intent.action.VIEW", storeUri));
                popupWindow.dismiss();
                return;
            default:
                String appName = mainActivity.getString(R.string.app_name);
                Intent emailIntent = new Intent("android.intent.action.SEND");
                // message/rfc822 limits handlers to mail apps, and setPackage narrows that to one
                // app. If it is absent, ActivityNotFoundException is caught, a short toast (0 is
                // LENGTH_SHORT) is shown, and the popup is still dismissed.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Assistance Required for ".concat(appName));
                // The body carries the device maker, model and SDK level from Build, so support
                // sees the device without asking.
                emailIntent.putExtra("android.intent.extra.TEXT", "Hii there,\n\nI am writing to seek assistance with your application, " + appName + "\n\nAdditional Information:\nApp Version : v14.9.24\nDevice Maker : " + Build.MANUFACTURER + "\nDevice Model : " + Build.MODEL + "\nAndroid Version : " + Build.VERSION.SDK_INT + "\n\nIssue Description:\n[Please describe the issue you are facing in detail. Attach any screenshots if required.]\n\n");
                emailIntent.setPackage("com.google.android.gm");
                try {
                    mainActivity.startActivity(emailIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mainActivity, "Gmail app is not installed.", 0).show();
                }
                popupWindow.dismiss();
                return;
        }
    }
}
