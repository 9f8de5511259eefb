/*
 * Robolectric check of app start-up. It launches SplashActivity with the launcher intent and
 * advances the main looper 200 ms so posted work runs. It then checks that MainActivity was
 * started and the splash is finishing. Finally it builds MainActivity from that same intent and
 * checks that the home screen shows the empty-history text instead of the history card.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashHandsOverToHomeShowingEmptyHistory() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // idleFor moves the paused main looper's clock forward, running every task due within 200
        // ms; the started activity is read only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        // Reusing the captured intent builds home exactly as the splash requested it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.binding.historyCard.getVisibility());
        assertEquals(View.VISIBLE, home.binding.emptyHistoryText.getVisibility());
    }
}
