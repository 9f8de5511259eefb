// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics is not served).
// Only getInstance(Context) is called (ApplicationClass); it returns the one process-wide instance.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
