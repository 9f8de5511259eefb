/*
 * Shows the launch screen by installing the system splash screen and setting a plain layout. It
 * locks portrait orientation on every API level except 26 and obtains the FirebaseAuth instance.
 * After 100 ms it posts a LaunchRunnable, which decides what opens next.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.splashscreen.SplashScreen;

import com.google.firebase.auth.FirebaseAuth;

import tasks.LaunchRunnable;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((ConstraintLayout) root);
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        // Portrait is requested on every API level except Android 8.0 (API 26), where the
        // orientation is left unchanged.
        if (currentApiVersion != Build.VERSION_CODES.O) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The returned instance is not kept; the call only makes sure the default FirebaseAuth
        // instance exists before the launch runnable runs.
        FirebaseAuth.getInstance();
        // LaunchRunnable is built with code 19 and runs once, 100 ms after onCreate.
        new Handler().postDelayed(new LaunchRunnable(this, 19), 100);
    }

}
