/*
 * Hosts the login screen and handles Google sign-in, registration and logout. onStarting inflates
 * the layout, shows LoginFragment, builds the GoogleSignInClient and registers with EventBus, and
 * onStop unregisters it. A successful sign-in result for request code 101 goes to
 * registerGoogleAccount, which sends a user_register request and, on success, a user_login request
 * whose response goes to LoginResponseHandler. A sticky LogoutEvent signs out of Google, resets
 * the stored login state and restarts this activity in a fresh task.
 */
package com.pelvovan.movieapplication.ui.registerlogin;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.pelvovan.movieapplication.R;
import app.ads.PreferenceHelper;
import app.misc.LogoutEvent;
import auth.LoginResponseHandler;
import login.LoginFragment;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.FrameContainerBinding;
import ui.base.BaseActivity;

import app.network.api.ApiRequest;
import app.network.api.RequestParams;
import app.network.api.callback.ResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginRegisterActivity extends BaseActivity {

    public FrameContainerBinding binding;
    public GoogleSignInClient googleSignInClient;
    /**
     * Assigned 0 in the static initializer at the end of the class.
     */
    public static final int defaultFlags;

    @Override
    public BasePresenter createPresenter() {
        return new LoginRegisterPresenter();
    }

    /**
     * Registers the Google account with the backend, using the account id as the password, then
     * logs in with the same email and id; login only runs after registration succeeds.
     */
    public final void registerGoogleAccount(GoogleSignInAccount signInAccount) {
        RequestParams params = new RequestParams();
        params.putString("method_name", "user_register");
        // A fresh Random gives an id from 0 to 999,999,998 inclusive for each registration.
        params.putInt("user_id", new Random().nextInt(999999999));
        params.putString("user_name", signInAccount.getDisplayName());
        params.putString("user_email", signInAccount.getEmail());
        params.putString("user_password", signInAccount.getId());
        // The photo URL is optional on the account, so a missing one is sent as null.
        params.putString("user_image", signInAccount.getPhotoUrl() == null ? null : signInAccount.getPhotoUrl().toString());
        new ApiRequest(this, "https://backend.example/service", params.json, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                JsonObject loginParams = new JsonObject();
                loginParams.add("method_name", new JsonPrimitive("user_login"));
                // JsonNull keeps the email and password keys present even when the account lacks a
                // value.
                loginParams.add("user_email", signInAccount.getEmail() == null ? JsonNull.INSTANCE : new JsonPrimitive(signInAccount.getEmail()));
                loginParams.add("user_password", signInAccount.getId() == null ? JsonNull.INSTANCE : new JsonPrimitive(signInAccount.getId()));
                new ApiRequest(LoginRegisterActivity.this, "https://backend.example/service", loginParams,
                        new LoginResponseHandler(LoginRegisterActivity.this), 0, null);
            }

            @Override
            public void onError(String error) {
                // A failed registration only shows a toast, and no login is attempted.
                Toast.makeText(LoginRegisterActivity.this, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
            }
        }, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or for any result other than RESULT_OK, are ignored
        // after the superclass call.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when the sign-in task failed; only its status
                    // code is logged and nothing is shown to the user.
                    GoogleSignInAccount signInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                    if (signInAccount != null)
                        registerGoogleAccount(signInAccount);
                } catch (ApiException e) {
                    Log.d("AUTH ", "signInResult:failed code=" + e.getStatusCode());
                }

            }
        }
    }

    @Override
    public void setupLayout() {

    }

    @Override
    public void onStarting() {
        // The layout is inflated without a parent and bound by hand, so a layout lacking
        // fragment_container fails fast with the resource name in the message.
        View root = getLayoutInflater().inflate(R.layout.activity_login_register, null, false);
        FrameLayout fragmentContainer = root.findViewById(R.id.fragment_container);
        if (fragmentContainer == null) {
            String resourceName = root.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown here.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        binding = new FrameContainerBinding(rootLayout, fragmentContainer);
        setContentView(rootLayout);

        replaceFragment(R.id.fragment_container, new LoginFragment());

        // sign-in options built from the default ones with an extra scope
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // The client is kept so that onMessageEvent can sign the same account out.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Registration enables onMessageEvent; because the subscription is sticky, a LogoutEvent
        // posted before this point is delivered now.
        EventBus.getDefault().register(this);

    }

    @Override
    public void cleanUp() {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        Toast.makeText(this, "asdasdasd", Toast.LENGTH_SHORT).show();
        // Removing the sticky event stops it from being delivered again when the restarted
        // activity registers.
        EventBus.getDefault().removeStickyEvent(event);
        // onComplete runs on the main thread whether the sign-out succeeded or failed, so local
        // state is always reset.
        googleSignInClient.signOut().addOnCompleteListener(TaskExecutors.MAIN_THREAD,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // commit writes synchronously, so both values are stored before the
                        // restart below.
                        SharedPreferences.Editor editor = PreferenceHelper.getInstance(LoginRegisterActivity.this).getPreferences().edit();
                        editor.putString("LOGIN_OR_SKIP", "NONE");
                        editor.commit();

                        SharedPreferences.Editor userIdEditor = PreferenceHelper.getInstance(LoginRegisterActivity.this).getPreferences().edit();
                        userIdEditor.putString("USER_ID", "");
                        userIdEditor.commit();

                        Intent loginIntent = new Intent(LoginRegisterActivity.this, LoginRegisterActivity.class);
                        // CLEAR_TASK together with NEW_TASK clears the back stack, leaving the new
                        // instance as the only activity, and finish ends this one.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginIntent);
                        finish();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStarting.
        EventBus.getDefault().unregister(this);
    }

    static {
        defaultFlags = 0;
    }
}
