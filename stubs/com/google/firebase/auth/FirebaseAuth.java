// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth is not served).
// Only getInstance() is called (SplashActivity); it returns the one process-wide instance.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
