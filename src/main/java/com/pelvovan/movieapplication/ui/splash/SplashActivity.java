package com.pelvovan.movieapplication.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.network.api.ApiRequest;
import app.network.api.callback.ResponseListener;
import com.pelvovan.movieapplication.R;
import app.ads.AppState;
import app.ads.NativeAdEventListener;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.ads.OnAdsLoadedListener;
import app.ads.PreferenceHelper;
import app.splash.OpenUrlClickListener;
import app.splash.PermissionClickListener;
import app.splash.PrivacyPolicyChecker;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.ui.main.MainActivity;

import d.j.e.q;
import d.j.e.s;
import d.j.e.v;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class SplashActivity extends AppCompatActivity {

    public static final int STATUS_OK = 0;

    public static void showUpdateDialog(SplashActivity activity, String url, String message) {


        Dialog dialog = new Dialog(activity, R.style.FullDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_update, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ((TextView) view.findViewById(R.id.update_message)).setText(message);
        view.findViewById(R.id.allow_button).setOnClickListener(new OpenUrlClickListener(activity, url));
        dialog.show();




    }

    public static void showPermissionDialog(SplashActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.openMainScreen();
            return;
        }

        Dialog dialog = new Dialog(activity, R.style.FullDialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_permission, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        view.findViewById(R.id.allow_button).setOnClickListener(new PermissionClickListener(activity, dialog));
        dialog.show();




    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        View decorView = getWindow().getDecorView();


        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {
            }
        };

        // Initializes the Mobile Ads SDK
        MobileAds.initialize(this, initListener);

        decorView.setSystemUiVisibility(6);
        loadSettings();

    }

    public final void loadSettings() {

            q params = new q();
            params.a.put("method_name", new s("settings"));
            new ApiRequest(this, "https://backend.example/v1/endpoint", params, new ResponseListener() {
                @Override
                public void onSuccess(String output) {
                    try {
                        q object = d.j.b.d.a.v(output).i().r("BENKKSTUDIO").q(0).i();

                        if (!object.q("application_id").p().equals("2.9")) {
                            showUpdateDialog(SplashActivity.this, object.q("update_url").p(), object.q("update_message").p());
                            return;
                        }
                        AppState.bannerId = object.q("banner_id").p();
                        AppState.interstitialId = object.q("interstital_id").p();
                        AppState.interstitialInterval = Integer.parseInt(object.q("interstital_click").p());
                        AppState.nativeId = object.q("native_id").p();
                        AppState.privacyPolicy = object.q("privacy_police").p();
                        AppState.facebookBannerId =object.q("facebook_banner_id").p();
                        AppState.facebookInterstitialId = object.q("facebook_interstitial_id").p();
                        AppState.facebookNativeId = object.q("facebook_native_id").p();
                        AppConfig.adNetwork = object.q("ads_provider").p();


                        if (object.q("ads_provider").p().equals("DISABLE")) {

                            AppState.bannerId = "";
                            AppState.interstitialId = "";
                            AppState.interstitialInterval = 99999;
                            AppState.nativeId = "";
                            AppState.facebookBannerId = "";
                            AppState.facebookInterstitialId = "";
                            AppState.facebookNativeId = "";

                        }

                        if (object.q("ads_provider").p().equals("FACEBOOK")) {
                            AppConfig.adNetwork = "FACEBOOK";
                            OnAdsLoadedListener adsLoadedListener = new OnAdsLoadedListener() {
                                @Override
                                public void onAdsLoaded() {
                                    new NativeAdManager(SplashActivity.this, 1, AppState.nativeId, new PrivacyPolicyChecker(SplashActivity.this), null);

                                }
                            };
                            NativeAd nativeAd = new NativeAd(SplashActivity.this, AppState.facebookNativeId);
                            AdState.nativeAd = nativeAd;
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdEventListener(adsLoadedListener)).build());
                        } else {

                            new NativeAdManager(SplashActivity.this, 1, AppState.nativeId, new PrivacyPolicyChecker(SplashActivity.this), null);

                        }
                    } catch (v e) {
                        e.printStackTrace();
                        // Asked again after 3 s, as when the request fails
                        getWindow().getDecorView().postDelayed(() -> { if (!isDestroyed()) loadSettings(); }, 3000);
                    }
                }

                @Override
                public void onError(String err) {
                    // Asked again after 3 s while the splash is open
                    getWindow().getDecorView().postDelayed(() -> { if (!isDestroyed()) loadSettings(); }, 3000);
                }
            }, 0, null);
    }
    public final void openMainScreen() {
        if (PreferenceHelper.getInstance(SplashActivity.this).preferences.contains("LOGIN_OR_SKIP")) {
            if (PreferenceHelper.getInstance(SplashActivity.this).preferences.getString("LOGIN_OR_SKIP", "").equals("NONE")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                Intent intent = new Intent(this, MainActivity.class);

                if (getIntent().getStringExtra("DETAIL") != null) {
                    intent.putExtra("DETAIL", "");
                }

                startActivity(intent);
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();    }

}
