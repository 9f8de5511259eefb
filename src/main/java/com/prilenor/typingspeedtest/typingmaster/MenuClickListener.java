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
        MainActivity activity1 = this.activity;
        switch (this.action) {
            case 0:
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.setData(Uri.parse("https://policy.example/privacy"));
                activity1.startActivity(intent1);
                popupWindow.dismiss();
                return;
            case 1:
                activity1.progressDialog.show();
                activity1.checkForUpdate(true);
                popupWindow.dismiss();
                return;
            case 2:
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=en_IN&gl=US"));
                activity1.startActivity(intent2);
                popupWindow.dismiss();
                return;
            case 3:
                // Share the app icon image together with the store link
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                int i = MainActivity.DEFAULT_MODE;
                activity1.getClass();
                Bitmap bitmap = ((BitmapDrawable) ContextCompat.getDrawable(activity1, 2131165382)).getBitmap();
                File file = new File(activity1.getCacheDir(), "images");
                file.mkdirs();
                try {
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.png")) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                } catch (FileNotFoundException e4) {
                    throw new RuntimeException(e4);
                } catch (IOException e7) {
                    throw new RuntimeException(e7);
                }
                File file2 = new File(activity1.getCacheDir(), "images");
                File file3 = new File(file2, "image.png");
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity1, activity1.getPackageName(), file3));
                intent.putExtra("android.intent.extra.TEXT", "Check out this amazing app to know your typing speed and improve it to the next level.\nhttps://play.google.com/store/apps/details?id=" + activity1.getPackageName());
                intent.setFlags(268435456);
                activity1.startActivity(Intent.createChooser(intent, "Share via"));
                popupWindow.dismiss();
                return;
            case 4:
                Uri parse = Uri.parse("http://play.google.com/store/apps/details?id=" + activity1.getPackageName());
                activity1.startActivity(new Intent("android.intent.action.VIEW", parse));
                popupWindow.dismiss();
                return;
            default:
                String obj = activity1.getString(2131886126);
                Intent intent3 = new Intent("android.intent.action.SEND");
                intent3.setType("message/rfc822");
                intent3.putExtra("android.intent.extra.EMAIL", new String[]{"support@mail.example"});
                intent3.putExtra("android.intent.extra.SUBJECT", "Assistance Required for ".concat(obj));
                intent3.putExtra("android.intent.extra.TEXT", "Hii there,\n\nI am writing to seek assistance with your application, " + obj + "\n\nAdditional Information:\nApp Version : v14.9.24\nDevice Maker : " + Build.MANUFACTURER + "\nDevice Model : " + Build.MODEL + "\nAndroid Version : " + Build.VERSION.SDK_INT + "\n\nIssue Description:\n[Please describe the issue you are facing in detail. Attach any screenshots if required.]\n\n");
                intent3.setPackage("com.google.android.gm");
                try {
                    activity1.startActivity(intent3);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(activity1, "Gmail app is not installed.", 0).show();
                }
                popupWindow.dismiss();
                return;
        }
    }
}
