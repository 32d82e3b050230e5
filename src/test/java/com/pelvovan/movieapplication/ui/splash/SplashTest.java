/*
 * Robolectric tests that run SplashActivity against StubServer. Each test sets a server value or a
 * preference, starts the splash with start(), and checks the newest dialog ShadowDialog holds or
 * the intents shadowOf(activity) recorded. The tests pin down this order: version check, ad mode,
 * privacy consent (stored under PRIVACY_POLICE), permission dialog, then MainActivity or the end
 * of the app. Robolectric gives each test a fresh application, so preferences and granted
 * permissions start empty. Within one test, start() may run several splashes.
 */
package com.pelvovan.movieapplication.ui.splash;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.PreferenceHelper;
import server.StubServer;

/** The splash against the stand-in server: version gate, ad modes, consent and permissions. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The splash last built by start() or by a test; the helpers read its recorded intents and
     * permission request from it.
     */
    SplashActivity activity;

    @Before
    public void setUp() {
        startServer();
    }

    /** Starts the splash and runs it until it shows a new dialog or starts another screen. */
    Dialog start() throws InterruptedException {
        // A dialog from an earlier start in the same test stays the latest one, so only a
        // different dialog counts as new.
        Dialog before = ShadowDialog.getLatestDialog();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 250 rounds of idling the main looper and sleeping 20 ms, about 5 s, give
        // background requests time to answer and their callbacks time to run.
        // peekNextStartedActivity looks at the intent without using it up.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == before && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null means no new dialog appeared, either because another screen was started or because
        // the wait ran out.
        return dialog == before ? null : dialog;
    }

    void agreed() {
        // commit writes at once, so the next start() already finds the consent given.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).preferences.edit().putString("PRIVACY_POLICE", "PRIVACY_POLICE").commit();
    }

    @Test
    public void otherVersionShowsOnlyTheUpdateDialog() throws Exception {
        // With the server naming version 3.0, the splash stops at the update dialog, which has no
        // agree button.
        StubServer.set("application_id", "3.0");
        Dialog dialog = start();
        assertEquals("A new version of the app is available. Please update to continue.",
                ((TextView) dialog.findViewById(R.id.update_message)).getText().toString());
        assertNull(dialog.findViewById(R.id.agree_button));
        // Allow opens the server's update_url with ACTION_VIEW; the last assert shows that nothing
        // else, such as MainActivity, is started after it.
        dialog.findViewById(R.id.allow_button).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(StubServer.db.getAsJsonObject("settings").get("update_url").getAsString(), open.getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyAdsModeMovesOnToConsent() throws Exception {
        // FACEBOOK twice: a second start in the same process moves on as well
        for (String mode : new String[]{"ADMOB", "FACEBOOK", "DISABLE", "FACEBOOK"}) {
            StubServer.set("ads_provider", mode);
            Dialog dialog = start();
            // The splash copies the server's ads_provider into AppConfig.adNetwork before the
            // consent dialog comes up.
            assertEquals(mode, AppConfig.adNetwork);
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(R.id.aboutDescription)).getText().toString().startsWith("Privacy Policy"));
        }
    }

    @Test
    public void agreeIsStoredAndLeadsToPermissions() throws Exception {
        Dialog privacy = start();
        privacy.findViewById(R.id.agree_button).performClick();
        // Agreeing closes the consent dialog, stores the key and opens the permission dialog with
        // its allow_button.
        assertFalse(privacy.isShowing());
        assertTrue(PreferenceHelper.getInstance(activity).preferences.contains("PRIVACY_POLICE"));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertTrue(permission.isShowing() && permission.findViewById(R.id.allow_button) != null);
        // a second start skips the consent
        Dialog next = start();
        assertNull(next.findViewById(R.id.agree_button));
        assertTrue(next.findViewById(R.id.allow_button) != null);
    }

    @Test
    public void failedSettingsAreAskedAgainAfterAPause() throws Exception {
        AppConfig.serverUrl = "http://127.0.0.1:1"; // offline: nothing listens
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // About 1 s of idling lets the failed request end while nothing is listening.
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        AppConfig.serverUrl = StubServer.start(); // online again, but no request is sent at once
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        // No dialog yet: after a failure the splash does not retry at once, so the server coming
        // back changes nothing by itself.
        assertNull(ShadowDialog.getLatestDialog());
        // Moving the looper clock 3 s ahead runs the delayed retry, which now gets the settings
        // and reaches the consent dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.agree_button) != null);
    }

    @Test
    public void closeEndsTheApp() throws Exception {
        // Close on the consent dialog finishes the splash without starting any screen.
        start().findViewById(R.id.close_button).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Agrees, taps Allow and answers Android's permission request with `result` for every one. */
    void answerPermissions(int result) throws Exception {
        agreed();
        start().findViewById(R.id.allow_button).performClick();
        // Robolectric records the permission request instead of showing the system prompt, so the
        // answer is delivered by calling onRequestPermissionsResult by hand with the recorded code
        // and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        // The same result goes to every permission; the tests pass 0, PERMISSION_GRANTED, or -1,
        // PERMISSION_DENIED.
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Whether the splash started MainActivity (Robolectric also records the permission request). */
    boolean startedMain() {
        // Takes, and so removes, each recorded intent until one names MainActivity; gives false
        // once none are left.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(MainActivity.class.getName())) return true;
        }
        return false;
    }

    @Test
    public void grantedOpensMain() throws Exception {
        answerPermissions(0);
        assertTrue(startedMain());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedEndsTheApp() throws Exception {
        answerPermissions(-1);
        assertFalse(startedMain());
        // A denial finishes the splash without opening MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alreadyGrantedSkipsTheDialog() throws Exception {
        agreed();
        // With storage read access granted beforehand, start() returns null because no permission
        // dialog is shown, and MainActivity starts straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        assertNull(start());
        assertTrue(startedMain());
    }

    @Test
    public void privacyDialogFragmentShowsThePolicy() {
        // A static field the fragment reads. The HTML is shown as text with its tags dropped, and
        // trim removes any line breaks the rendering adds.
        app.ads.AppState.privacyPolicy = "<p>Our policy</p>";
        // A plain FragmentActivity hosts the fragment, so the dialog is checked apart from the
        // splash flow.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        privacy.PrivacyDialogFragment fragment = new privacy.PrivacyDialogFragment();
        fragment.show(host.getSupportFragmentManager(), "fragmentPrivacy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Our policy", fragment.descriptionView.getText().toString().trim());
        assertTrue(fragment.getDialog().isShowing());
    }
}
