/*
 * Runnable that, for kind 19, starts MainActivity from the held activity and then finishes that
 * activity; any other kind does nothing when run.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;

import com.prilenor.typingspeedtest.typingmaster.MainActivity;

/**
 * Posted by SplashActivity. Kind 19 hands over from the splash to the home screen.
 */
public final class LaunchRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public LaunchRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing after the start takes the splash off the back stack, so back from the
                // home screen leaves the app rather than returning to it.
                activity.finish();
                return;
            default:
                return;
        }
    }
}
