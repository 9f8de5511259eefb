/*
 * Runs the app inside Robolectric by resolving the manifest's launcher activity, building it, and
 * following each activity that the screen in front starts until no new one is started. It then
 * prints the front activity's class and the text of its shown views, and saves a PNG of its window
 * under target. The main looper is advanced by hand, so delayed hand-overs such as the splash only
 * happen when the loop idles it.
 */
package com.prilenor.typingspeedtest.typingmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): plays the host's part, starting the app from the
 * manifest's LAUNCHER activity, letting the splash hand over, and reporting what a person would see.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Limiting the launcher query to this app's package keeps resolveActivity from matching
        // some other launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Setting the class name makes the intent explicit, so the built activity receives the
        // same intent the platform would deliver.
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity front = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        Intent next;
        // Each pass advances the clock two seconds so delayed starts can fire. The loop ends only
        // when a pass leaves the front activity with no started intent.
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            next = shadowOf(front).getNextStartedActivity();
            if (next == null) break;
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // Idles once more so work posted by the last screen's setup settles before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("In front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.print("Visible texts:\n" + texts);
        // Measures and lays out the window at exactly the bitmap's 1080x2160, so the drawing fills
        // the image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2160);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The stream throws if target does not
        // exist, and try-with-resources closes it after the PNG is written.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Pre-order walk of the view tree that appends non-empty TextView text, indented two spaces,
     * one per line. isShown is false for a view whose ancestor is hidden, so returning early
     * prunes the whole hidden subtree.
     */
    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
