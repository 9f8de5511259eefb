/*
 * Application subclass that gets the FirebaseAnalytics instance once, right after the base
 * onCreate runs at app start.
 */
package com.prilenor.typingspeedtest.typingmaster;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ApplicationClass extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        FirebaseAnalytics.getInstance(this);
    }
}
