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

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.pelvovan.movieapplication.R;
import app.ads.PreferenceHelper;
import app.misc.Placeholder;
import auth.LoginResponseHandler;
import login.LoginFragment;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.FrameContainerBinding;
import ui.base.BaseActivity;

import d.e.a.c;
import d.j.b.c.j.d_2;
import d.j.b.c.j.h_2;
import d.j.b.c.j.j_2;
import d.j.e.p_2;
import d.j.e.q;
import d.j.e.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import o.a.a.m_2;

import org.greenrobot.eventbus.ThreadMode;

public class LoginRegisterActivity extends BaseActivity {

    public FrameContainerBinding viewBinding;
    public d.j.b.c.b.a.d.a signInClient;
    public static final int defaultFlags;

    @Override
    public BasePresenter createPresenter() {
        return new LoginRegisterPresenter();
    }

    public final void registerGoogleAccount(GoogleSignInAccount signInAccount) {
        c params = new c();
        params.b("method_name", "user_register");
        params.a("user_id", new Random().nextInt(999999999));
        params.b("user_name", signInAccount.f);
        params.b("user_email", signInAccount.e);
        params.b("user_password", signInAccount.c);
        params.b("user_image", signInAccount.g == null ? null : signInAccount.g.toString());
        new d.e.a.b(this, "https://backend.example/service", params.a, new d.e.a.d.a() {
            @Override
            public void R(String ResultJSON) {
                q loginParams = new q();
                loginParams.a.put("method_name", new s("user_login"));
                loginParams.a.put("user_email", signInAccount.e == null ? p_2.a : new s(signInAccount.e));
                loginParams.a.put("user_password", signInAccount.c == null ? p_2.a : new s(signInAccount.c));
                new d.e.a.b(LoginRegisterActivity.this, "https://backend.example/service", loginParams,
                        new LoginResponseHandler(LoginRegisterActivity.this), 0, null);
            }

            @Override
            public void Q(String ResultString) {
            }
        }, 0, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    GoogleSignInAccount signInAccount = d.j.b.c.a.w.a.a(data).i(d.j.b.c.c.m.b.class);
                    if (signInAccount != null)
                        registerGoogleAccount(signInAccount);
                } catch (d.j.b.c.c.m.b e) {
                    Log.d("AUTH ", "signInResult:failed code=" + e.b.c);
                }

            }
        }
    }

    @Override
    public void setupLayout() {

    }

    @Override
    @m_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStarting() {
        View root = getLayoutInflater().inflate(R.layout.activity_login_register, null, false);
        FrameLayout fragmentContainer = root.findViewById(R.id.fragment_container);
        if (fragmentContainer == null) {
            String resourceName = root.getResources().getResourceName(R.id.fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        viewBinding = new FrameContainerBinding(rootLayout, fragmentContainer);
        setContentView(rootLayout);

        replaceFragment(R.id.fragment_container, new LoginFragment());

        // sign-in options built from the default ones with an extra scope
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
        Objects.requireNonNull(defaultOptions, "null reference");
        HashSet<Scope> scopes = new HashSet<>(defaultOptions.c);
        boolean serverAuthCodeRequested = defaultOptions.f;
        boolean forceCodeForRefreshToken = defaultOptions.g;
        boolean idTokenRequested = defaultOptions.e;
        String serverClientId = defaultOptions.h;
        Account account = defaultOptions.d_4;
        String hostedDomain = defaultOptions.i;
        Map<Integer, d.j.b.c.b.a.d.c.a> extensions = GoogleSignInOptions.z(defaultOptions.j);
        String logSessionId = defaultOptions.k;
        scopes.add(GoogleSignInOptions.m);
        if (scopes.contains(GoogleSignInOptions.p)) {
            Scope redundantScope = GoogleSignInOptions.o;
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope);
            }
        }
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.n);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, idTokenRequested,
                serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensions, logSessionId);
        signInClient = new d.j.b.c.b.a.d.a(this, gso);

        o.a.a.c.b().j(this);

    }

    @Override
    public void cleanUp() {
    }

    @m_2(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Placeholder event) {
        Toast.makeText(this, "asdasdasd", Toast.LENGTH_SHORT).show();
        h_2<Void> task = signInClient.e();
        task.b(j_2.a,
                new d_2<Void>() {
                    @Override
                    public void a(h_2<Void> task) {
                        SharedPreferences.Editor editor = PreferenceHelper.getInstance(LoginRegisterActivity.this).getPreferences().edit();
                        editor.putString("LOGIN_OR_SKIP", "NONE");
                        editor.commit();

                        SharedPreferences.Editor editor2 = PreferenceHelper.getInstance(LoginRegisterActivity.this).getPreferences().edit();
                        editor2.putString("USER_ID", "");
                        editor2.commit();

                        Intent loginIntent = new Intent(LoginRegisterActivity.this, LoginRegisterActivity.class);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(loginIntent);
                        finish();
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        o.a.a.c.b().l(this);
    }

    static {
        defaultFlags = 0;
    }
}
