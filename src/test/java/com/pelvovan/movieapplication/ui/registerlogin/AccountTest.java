/*
 * Robolectric tests for the account flows: login with remember-me, registration, password reset,
 * skip, the Google sign-in result, logout, profile edit and picture upload. setUp starts the
 * server, disables ads, replaces the EventBus default instance and registers FakeAndroidKeyStore
 * so that saving the password can use an "AndroidKeyStore" key. type, click and awaitToast drive
 * views and wait for asynchronous replies. user() reads StubServer.db to check what the server
 * stored, while prefs shows what the app stored locally. MainActivity-based tests reach the drawer
 * through the static HomePresenter.drawer, which belongs to the most recently built main screen.
 */
package com.pelvovan.movieapplication.ui.registerlogin;

import static com.pelvovan.movieapplication.TestSupport.await;
import static com.pelvovan.movieapplication.TestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bumptech.glide.request.Request;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.home.HomePresenter;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashSet;

import app.ads.PreferenceHelper;
import app.editprofile.EditProfileFragment;
import app.misc.LogoutEvent;
import server.StubServer;

/** The account jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The preferences the app reads and writes through PreferenceHelper; tests seed keys in them
     * and check them.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        startServer();
        AppConfig.adNetwork = "DISABLE";
        // Clearing this static makes EventBus.getDefault() create a new bus on its next call.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null); // a fresh bus: screens of earlier tests are still registered on the old one
        prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).preferences;
        // Security providers are JVM-wide, so the provider is added only the first time and later
        // tests keep the same in-memory keys.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new FakeAndroidKeyStore());
    }

    /**
     * Polls until the most recent toast has exactly this text; an earlier toast with other text
     * does not count.
     */
    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper runs work the click posted, such as form swaps, before the next step.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginRegisterActivity loginScreen() {
        return Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
    }

    /** The field `want` of the stand-in's user whose `key` is `value`. */
    static String user(String key, String value, String want) {
        // Linear search that returns the wanted field of the first user whose key field matches,
        // or null when none does.
        for (var u : StubServer.db.getAsJsonArray("users"))
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) return u.getAsJsonObject().get(want).getAsString();
        return null;
    }

    void assertOpensMainLoggedIn(LoginRegisterActivity a, String email) throws InterruptedException {
        // Login finishes the screen only after the server reply; USER_ID must then be the server's
        // id for that email.
        await(a::isFinishing);
        assertEquals(user("user_email", email, "user_id"), prefs.getString("USER_ID", null));
        assertEquals("LOGIN", prefs.getString("LOGIN_OR_SKIP", null));
        assertNewTask(started(a, MainActivity.class));
    }

    static Intent started(Activity a, Class<?> c) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertNewTask(Intent i) {
        // Both flags must be present; masking ignores any other flags, so NEW_TASK alone gives a
        // masked value that differs and fails.
        int task = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(task, i.getFlags() & task);
    }

    @Test
    public void loginWrongShowsMessageRightOpensMainAndRemembersTheUser() throws Exception {
        LoginRegisterActivity a = loginScreen();
        type(a, R.id.edit_email, "demo@example.com");
        type(a, R.id.edit_password, "wrong");
        // A wrong password only shows the server message and leaves the login screen open.
        click(a, R.id.button_login);
        awaitToast("Wrong email or password");
        assertFalse(a.isFinishing());

        type(a, R.id.edit_password, "secret123");
        ((CheckBox) a.findViewById(R.id.save_username)).setChecked(true);
        click(a, R.id.button_login);
        assertOpensMainLoggedIn(a, "demo@example.com");
        // The remembered password is saved, but not as the plain text that was typed.
        assertFalse(prefs.getString("SAVED_PASSWORD", "").contains("secret123")); // stored encrypted

        // A new login screen fills both fields back in and ticks the box, so the saved password
        // can be read back through the key kept in FakeAndroidKeyStore.keys.
        LoginRegisterActivity again = loginScreen();
        assertEquals("demo@example.com", ((EditText) again.findViewById(R.id.edit_email)).getText().toString());
        assertEquals("secret123", ((EditText) again.findViewById(R.id.edit_password)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.save_username)).isChecked());

        ((CheckBox) again.findViewById(R.id.save_username)).setChecked(false);
        // Logging in with the box unticked removes what was remembered, so the next screen starts
        // empty and SAVED_PASSWORD is gone.
        click(again, R.id.button_login);
        await(again::isFinishing);
        assertEquals("", ((EditText) loginScreen().findViewById(R.id.edit_email)).getText().toString());
        assertFalse(prefs.contains("SAVED_PASSWORD"));
    }

    @Test
    public void registerReturnsToLoginThenLogsIn() throws Exception {
        LoginRegisterActivity a = loginScreen();
        click(a, R.id.button_signup);
        type(a, R.id.edit_name, "Reg User");
        type(a, R.id.edit_email, "reg@example.com");
        type(a, R.id.edit_password, "regpass1");
        type(a, R.id.edit_confirm_password, "regpass1");
        click(a, R.id.button_register);
        awaitToast("Registration successful, please login");
        // The login button reappearing shows that the screen switched back from the registration
        // form to the login form.
        await(() -> a.findViewById(R.id.button_login) != null);

        type(a, R.id.edit_email, "reg@example.com");
        type(a, R.id.edit_password, "regpass1");
        click(a, R.id.button_login);
        assertOpensMainLoggedIn(a, "reg@example.com");
    }

    @Test
    public void forgotPasswordShowsTheReply() throws Exception {
        LoginRegisterActivity a = loginScreen();
        click(a, R.id.label_forgot_password);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_email)).setText("anna@example.com");
        dialog.findViewById(R.id.button_forgot).performClick();
        awaitToast("Password reset instructions were sent to anna@example.com");
        // After the reply the reset dialog is dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void skipOpensMainAsSkipped() {
        LoginRegisterActivity a = loginScreen();
        // Skip stores SKIP and finishes; unlike login, no new-task flags are checked.
        click(a, R.id.button_skip);
        assertEquals("SKIP", prefs.getString("LOGIN_OR_SKIP", null));
        started(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void googleResultRegistersAndLogsIn() throws Exception {
        // A remembered email that differs from the Google account's, checked against the
        // remember-me box below.
        prefs.edit().putString("SAVED_EMAIL", "demo@example.com").commit();
        LoginRegisterActivity a = loginScreen();
        a.findViewById(R.id.card_google_login).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
        // The sign-in hub is started with request code 101, and the result is fed back under the
        // same code.
        assertEquals(101, signIn.requestCode);
        assertEquals(SignInHubActivity.class.getName(), signIn.intent.getComponent().getClassName());
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-4711", null, "gmail@example.com", "Gee User",
                null, null, Uri.parse("http://127.0.0.1/g.png"), Long.MAX_VALUE, "g-4711", new HashSet<>());
        a.onActivityResult(101, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        // That email is looked up in the server's users, so the Google path must have registered
        // the account before logging in.
        assertOpensMainLoggedIn(a, "gmail@example.com");
        // the Google path's remember-me flag is read back as a boolean by the next login screen
        assertFalse(((CheckBox) loginScreen().findViewById(R.id.save_username)).isChecked());
    }

    /**
     * Seeds a logged-in session for the given user id, then builds a main screen that reads it.
     */
    MainActivity mainScreen(String userId) {
        prefs.edit().putString("LOGIN_OR_SKIP", "LOGIN").putString("USER_ID", userId).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    EditProfileFragment openProfile(MainActivity m) throws InterruptedException {
        // The profile fragment is added under the tag "" and filled from the server, so the email
        // field is awaited before the form is used.
        HomePresenter.drawer.getLayout().findViewById(R.id.menu_change_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditProfileFragment f = (EditProfileFragment) m.getSupportFragmentManager().findFragmentByTag("");
        await(() -> "anna@example.com".equals(f.emailText.getText().toString()));
        return f;
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity m = mainScreen("1");
        HomePresenter.drawer.getLayout().findViewById(R.id.menu_logout).performClick();
        // Logout resets the session keys to NONE and an empty user id, and reopens login as a new,
        // cleared task.
        assertEquals("NONE", prefs.getString("LOGIN_OR_SKIP", null));
        assertEquals("", prefs.getString("USER_ID", null));
        Intent next = started(m, LoginRegisterActivity.class);
        assertNewTask(next);
        assertTrue(m.isFinishing());
        // the login screen it opens takes the Google sign-out event, signs out and opens itself anew
        assertNotNull(EventBus.getDefault().getStickyEvent(LogoutEvent.class));
        LoginRegisterActivity l = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        assertNull(EventBus.getDefault().getStickyEvent(LogoutEvent.class));
        await(l::isFinishing); // Google's sign-out completed
        assertNewTask(started(l, LoginRegisterActivity.class));
    }

    @Test
    public void profileLoadsAndUpdatesWithThePasswordRules() throws Exception {
        EditProfileFragment f = openProfile(mainScreen("2")); // user_profile filled the form
        assertEquals("Anna Berg", f.nameText.getText().toString());
        f.nameText.setText("Anna B.");
        // The checks run in this order: first whether the two fields match, then the length.
        // "abcdef" against "abcdeg" fails on the match; "abc" twice passes the match and fails on
        // length 3 < 6.
        f.passwordText.setText("abcdef");
        f.confirmPasswordText.setText("abcdeg");
        f.updateButton.performClick();
        assertEquals("Password don't match", ShadowToast.getTextOfLatestToast());
        f.confirmPasswordText.setText("abc");
        f.passwordText.setText("abc");
        f.updateButton.performClick();
        assertEquals("Password must equal 6 character or more", ShadowToast.getTextOfLatestToast());
        f.passwordText.setText("anna2025");
        // An empty confirmation counts as a mismatch even though the password is long enough.
        f.confirmPasswordText.setText("");
        f.updateButton.performClick();
        assertEquals("Password don't match", ShadowToast.getTextOfLatestToast());
        f.confirmPasswordText.setText("anna2025");
        f.updateButton.performClick();
        awaitToast("Profile update success");
        // The server stored the new name and password, and the fragment is removed after a
        // successful update.
        assertEquals("Anna B.", user("user_id", "2", "user_name"));
        assertEquals("anna2025", user("user_id", "2", "user_password"));
        assertFalse(f.isAdded());
    }

    @Test
    public void uploadShowsTheNewPicture() throws Exception {
        MainActivity m = mainScreen("2");
        EditProfileFragment f = openProfile(m);
        // The picker is started through the activity, and its result is delivered with
        // receiveResult under the "ImagePickerImages" extra.
        f.changeImage.performClick();
        Intent pick = started(m, ImagePickerActivity.class);
        // A temporary file with a few bytes is enough for the upload request.
        File picture = File.createTempFile("face", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(picture.getPath()));
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        await(() -> user("user_id", "2", "user_image").contains("/uploads/"));
        // The stored image path contains $BASE, which is replaced with the server URL to match the
        // address Glide loads.
        String url = user("user_id", "2", "user_image").replace("$BASE", AppConfig.serverUrl);
        // Glide keeps its Request as a tag on the target view; its string form is checked until it
        // mentions the new URL.
        await(() -> String.valueOf(f.profileImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(url));
        Request load = (Request) f.profileImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        await(() -> !load.isRunning()); // Glide's answer lays the dialog out again: it may not land in the next test
        awaitToast("Profile image update successfully"); // the second, file-less call's reply: none may land in the next test
    }
}
