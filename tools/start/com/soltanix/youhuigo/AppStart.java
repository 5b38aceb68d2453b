/*
 * Boots the app's launcher activity under Robolectric with native graphics on a 360×640 dp xhdpi
 * screen, then reports what it shows. start() brings up the backend before any activity, builds
 * the launcher, and may follow the app forward through the activities it starts. It then draws the
 * final activity and any dialog still open into one bitmap and walks both view trees with
 * printText.
 */
package com.soltanix.youhuigo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The start (README): runs the app under Robolectric as the launcher does, with MyApplication and the
 * backend stand-in, then prints the visible text of the screen it reaches and writes it to
 * target/start-screen.png. With -Dstart.agree=true it taps 同意 in the agreement dialog and follows the
 * app to its next screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Boolean.getBoolean reads a system property, so without it, or when no dialog opened, the
        // launcher and its dialog are reported as they are.
        if (dialog != null && Boolean.getBoolean("start.agree")) {
            dialog.findViewById(R.id.confirm).performClick();
            // Clearing the reference keeps the clicked dialog out of the report and the image.
            dialog = null;
            // Each pass takes the next queued start intent and builds that activity with the same
            // intent, so a chain of screens launched one after another is followed; the loop ends
            // once nothing more was started.
            while (true) {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                // Advancing the paused main looper runs delayed posts, such as a timed move to
                // another screen, so their start intent is queued before the next check.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
        }
        System.out.println("== " + screen.getClass().getSimpleName() + (dialog != null ? " with " + dialog.getClass().getSimpleName() : ""));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        printText(root);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // The dialog is composited roughly as the system shows it: a translucent black scrim,
            // then its window centred; a 600 px wide window over a 720 px root is shifted 60 px
            // right.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            printText(window);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== written target/start-screen.png");
    }

    private static void printText(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so blank input fields still print their prompt;
            // isShown skips views hidden themselves or through a parent.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
