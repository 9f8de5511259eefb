package com.prilenor.typingspeedtest.typingmaster;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that holds nothing but its kind, so it can only log. Kind 11 is the update
 * check of MainActivity.checkForUpdate.
 */
public final class UpdateCheckFailureListener implements OnFailureListener {
    public final int kind;

    public UpdateCheckFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 11:
                Log.e("Typing app log", "Update check failed: " + exc.getMessage());
                return;
            default:
                return;
        }
    }
}
