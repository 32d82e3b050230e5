/*
 * Runs the launch screen: it goes fullscreen, starts the Mobile Ads SDK and asks the backend for
 * settings, retrying every 3 seconds while the request or its parsing fails. A response whose
 * application_id is not "2.9" shows an update dialog and stops there. Otherwise the ad unit ids
 * and ad network are stored in AppState and AppConfig, and a NativeAdManager is started, after a
 * Facebook native ad loads when the provider is FACEBOOK. The permission dialog and openMainScreen
 * lead on to MainActivity and close the splash.
 */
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class SplashActivity extends AppCompatActivity {

    public static final int STATUS_OK = 0;

    /**
     * Fills the whole window; the allow button opens url through OpenUrlClickListener, and nothing
     * in this method moves on to the main screen.
     */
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
        // Either storage permission being granted is enough to skip the dialog and open the main
        // screen at once.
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
        // The listener receives the dialog along with the activity.
        view.findViewById(R.id.allow_button).setOnClickListener(new PermissionClickListener(activity, dialog));
        dialog.show();




    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flags are set before super.onCreate and before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        View decorView = getWindow().getDecorView();


        // The completion callback is empty, so loadSettings does not wait for the SDK to finish
        // initializing.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {
            }
        };

        // Initializes the Mobile Ads SDK
        MobileAds.initialize(this, initListener);

        // Also hides the navigation bar, on top of the fullscreen window flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        loadSettings();

    }

    public final void loadSettings() {

            JsonObject params = new JsonObject();
            params.add("method_name", new JsonPrimitive("settings"));
            new ApiRequest(this, "https://backend.example/v1/endpoint", params, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // Only the first element of the BENKKSTUDIO array is read; all settings
                        // come from that object.
                        JsonObject object = JsonParser.parseString(response).getAsJsonObject().getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();

                        // The backend value is compared with the fixed string "2.9"; any other
                        // value, such as "3.0", shows the update dialog and returns before any ad
                        // setting is stored.
                        if (!object.get("application_id").getAsString().equals("2.9")) {
                            showUpdateDialog(SplashActivity.this, object.get("update_url").getAsString(), object.get("update_message").getAsString());
                            return;
                        }
                        AppState.bannerId = object.get("banner_id").getAsString();
                        AppState.interstitialId = object.get("interstital_id").getAsString();
                        // interstital_click arrives as a string and is parsed to an int.
                        AppState.interstitialInterval = Integer.parseInt(object.get("interstital_click").getAsString());
                        AppState.nativeId = object.get("native_id").getAsString();
                        AppState.privacyPolicy = object.get("privacy_police").getAsString();
                        AppState.facebookBannerId =object.get("facebook_banner_id").getAsString();
                        AppState.facebookInterstitialId = object.get("facebook_interstitial_id").getAsString();
                        AppState.facebookNativeId = object.get("facebook_native_id").getAsString();
                        // adNetwork keeps the provider string exactly as sent; the branches below
                        // special-case only DISABLE and FACEBOOK.
                        AppConfig.adNetwork = object.get("ads_provider").getAsString();


                        if (object.get("ads_provider").getAsString().equals("DISABLE")) {

                            // With DISABLE, every ad unit id is blanked and the interval set to
                            // 99999, yet the else branch below still builds a NativeAdManager, now
                            // with an empty native id.
                            AppState.bannerId = "";
                            AppState.interstitialId = "";
                            AppState.interstitialInterval = 99999;
                            AppState.nativeId = "";
                            AppState.facebookBannerId = "";
                            AppState.facebookInterstitialId = "";
                            AppState.facebookNativeId = "";

                        }

                        if (object.get("ads_provider").getAsString().equals("FACEBOOK")) {
                            AppConfig.adNetwork = "FACEBOOK";
                            OnAdsLoadedListener adsLoadedListener = new OnAdsLoadedListener() {
                                @Override
                                public void onAdsLoaded() {
                                    new NativeAdManager(SplashActivity.this, 1, AppState.nativeId, new PrivacyPolicyChecker(SplashActivity.this), null);

                                }
                            };
                            // The Facebook ad is kept in AdState.nativeAd, and NativeAdManager is
                            // created only from the listener once NativeAdEventListener reports
                            // the ad loaded; it is given AppState.nativeId, not the Facebook id.
                            NativeAd nativeAd = new NativeAd(SplashActivity.this, AppState.facebookNativeId);
                            AdState.nativeAd = nativeAd;
                            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdEventListener(adsLoadedListener)).build());
                        } else {

                            new NativeAdManager(SplashActivity.this, 1, AppState.nativeId, new PrivacyPolicyChecker(SplashActivity.this), null);

                        }
                    } catch (JsonParseException e) {
                        // A parse failure is printed and then handled like a request error.
                        e.printStackTrace();
                        // Asked again after 3 s, as when the request fails
                        getWindow().getDecorView().postDelayed(() -> { if (!isDestroyed()) loadSettings(); }, 3000);
                    }
                }

                @Override
                public void onError(String error) {
                    // Asked again after 3 s while the splash is open
                    getWindow().getDecorView().postDelayed(() -> { if (!isDestroyed()) loadSettings(); }, 3000);
                }
            }, 0, null);
    }
    /**
     * Both branches start MainActivity; the only difference is that when LOGIN_OR_SKIP is stored
     * with a value other than NONE and the launching intent carried DETAIL, an empty DETAIL extra
     * is passed on.
     */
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

        // finish removes the splash, so going back from MainActivity does not return here.
        finish();    }

}
