/*
 * Shows the app's first screen as a person would reach it. It opens WelcomeActivty, lets two
 * seconds of main-looper time pass so the welcome screen starts its next activity, and builds that
 * activity from the started intent. It then walks the activity's view tree to print the visible
 * texts, and renders the tree at 480x800 into a PNG. The NATIVE graphics mode makes decor.draw
 * paint real pixels into the bitmap.
 */
package com.dorvivex.myt.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not part of the test run): starts the launcher activity with the
 * backend stand-in running, follows it to the screen it opens, prints that screen's visible texts
 * and writes a PNG of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in on port " + Jobs.backend().getPort());
        WelcomeActivty welcome = Jobs.open(WelcomeActivty.class);
        // Two seconds is enough for the welcome screen's delay; StartTest shows that the next
        // intent appears between 1.9 and 2.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = Jobs.next(welcome);
        // Robolectric records started activities but does not launch them, so the intent's class
        // is loaded by name and built and set up with that intent.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen opened: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);

        // Exact measure specs force the screen to 480x800 before layout. Without measure and
        // layout the views have zero size and nothing would be drawn.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, so the PNG is written to target/ under the working directory, and
        // FileOutputStream throws if that folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /**
     * A depth-first walk in which a view that is not VISIBLE is skipped together with all its
     * children. A TextView prints its text, or its hint when the text is empty, and prints nothing
     * when both are empty.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
