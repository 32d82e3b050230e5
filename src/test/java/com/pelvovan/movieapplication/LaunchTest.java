/*
 * Drives the app from its launcher intent the way a user would. It follows each activity the app
 * starts until a dialog appears or about ten seconds pass. Then it prints the visible texts, draws
 * the screen and any dialog into a 480x800 PNG, and checks that the splash screen is showing the
 * consent dialog. Output is written before the assertions, so it exists even when the test fails.
 */
package com.pelvovan.movieapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: opens the app from its launcher against the stand-in server, as a user would, runs it
 * until it waits for the user, prints the screen's texts and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherReachesTheConsentDialog() throws Exception {
        // The server must be running before the first activity starts, because the app may send
        // requests during setup.
        TestSupport.startServer();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // setup() takes the activity through create, start and resume, as launching it would.
        Activity top = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // At most 200 rounds with a 50 ms sleep each, roughly 10 s. Each round runs queued
        // main-looper work and starts any activity the current one asked for. The loop stops at
        // the first dialog shown.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The newly started activity becomes top, so later rounds follow the app's own
                // chain of screens.
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            Thread.sleep(50);
        }
        // One more idle lets work posted while the dialog was created finish before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Top activity: " + top.getClass().getName());
        System.out.println("Screen texts: " + texts(top.getWindow().getDecorView(), new ArrayList<>()));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog texts: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(top.getWindow().getDecorView(), canvas);
        // The dialog is drawn over the activity on the same canvas, as it appears on screen.
        if (dialog != null && dialog.isShowing()) draw(dialog.getWindow().getDecorView(), canvas);
        // Opening the file fails if target/ is missing under the working directory.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");

        assertEquals("com.pelvovan.movieapplication.ui.splash.SplashActivity", top.getClass().getName());
        // Checked before findViewById, so a missing dialog fails here instead of with a
        // NullPointerException.
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.agree_button));
    }

    private static List<String> texts(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree, so none of its descendants' texts are
        // collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Texts are collected depth-first in child order; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void draw(View view, Canvas canvas) {
        // EXACTLY specs force the view to the bitmap's 480x800 size before layout and drawing,
        // whatever size the window has.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        view.draw(canvas);
    }
}
