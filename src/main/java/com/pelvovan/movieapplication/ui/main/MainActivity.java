/*
 * Shows the main screen as a pager of fragments that cannot be swiped, prepares an interstitial
 * ad, and opens DetailActivity when the launching intent has a "DETAIL" extra. Both the
 * interstitial object and its unit id go into static AdsHelper fields, picked by
 * AppConfig.adNetwork. Back handling reads static state from HomePresenter.drawer and
 * NativeAdManager. An activity result with request code 100 uploads the first picked image and
 * also sends a profile request through ApiRequest, using the MainPresenter that createPresenter
 * supplies.
 */
package com.pelvovan.movieapplication.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentPagerAdapter;

import com.facebook.ads.InterstitialAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.app.ads.AdsManager;
import com.pelvovan.movieapplication.config.AppConfig;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.data.widgets.ViewPagerNoSwipe;
import com.pelvovan.movieapplication.ui.detail.DetailActivity;
import com.pelvovan.movieapplication.ui.home.HomePresenter;

import app.media.adapter.MainPagerAdapter;
import ui.base.BaseActivity;
import app.ads.AdsHelper;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.ads.EmptyInterstitialCallback;
import app.ads.PreferenceHelper;
import app.ui.layout.binding.PagerBinding;
import app.main.listener.DismissClickListener;
import app.main.listener.ExitAppClickListener;
import app.main.listener.ProfileImageHandler;
import app.main.listener.ProfileUpdateCallback;
import app.main.listener.TabPageChangeListener;

import app.network.api.ApiRequest;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nguyenhoanglam.imagepicker.model.Config;
import com.nguyenhoanglam.imagepicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    public PagerBinding binding;

    @Override
    public void onStarting() {
        // The layout is inflated with no parent, and its root must be a ConstraintLayout or the
        // cast below throws ClassCastException.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        ViewPagerNoSwipe viewPager = rootView.findViewById(R.id.view_pager);
        // Fails at once with the resource name instead of a later, less clear NullPointerException
        // when the pager is used.
        if (viewPager == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.view_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        this.binding = new PagerBinding(constraintLayout, viewPager);
        setContentView(constraintLayout);

        // With BEHAVIOR_SET_USER_VISIBLE_HINT, page fragments learn their visibility through
        // setUserVisibleHint calls.
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.binding.pager.setAdapter(pagerAdapter);

        this.binding.pager.setCurrentItem(0);
        // Keeps up to four pages on each side of the current one alive, so switching pages does
        // not rebuild their fragments.
        this.binding.pager.setOffscreenPageLimit(4);
        this.binding.pager.addOnPageChangeListener(new TabPageChangeListener(this, pagerAdapter));
        // Only the exact value "FACEBOOK" picks the Facebook id, and any other value uses
        // AppState.interstitialId. Both branches build the same InterstitialAd type.
        if (AppConfig.adNetwork.equals("FACEBOOK")) {
            AdsHelper.interstitialAd = new InterstitialAd(this, AppState.facebookInterstitialId);
            AdsHelper.adUnitId = AppState.facebookInterstitialId;
        } else {
            AdsHelper.interstitialAd = new InterstitialAd(this, AppState.interstitialId);
            AdsHelper.adUnitId = AppState.interstitialId;
        }
        // The AdsManager instance is not stored, and it gets an empty callback and a fresh
        // AdRequest.
        if (AppConfig.adNetwork != null) {
            new AdsManager(this, AdsHelper.adUnitId, new EmptyInterstitialCallback(), new AdRequest.Builder().build(), null);
        }
        // The extra works only as a flag, because its value is not passed on to DetailActivity.
        if (getIntent().getStringExtra("DETAIL") != null) {
            startActivity(new Intent(this, DetailActivity.class));
        }
    }

    @Override
    public void cleanUp() {
    }

    @Override
    public void setupLayout() {
    }

    /**
     * HomePresenter.drawer is static and must be set by the time back is pressed on page 0.
     */
    @Override
    public void onBackPressed() {
        // Back goes to the first page, then closes the drawer, then asks before exiting
        if (this.binding.pager.getCurrentItem() != 0) {
            this.binding.pager.setCurrentItem(0);
        } else if (!HomePresenter.drawer.isMenuClosed()) {
            HomePresenter.drawer.closeMenu(true);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
            builder.setView(dialogView);
            // Being cancelable lets back or a touch outside the dialog close it without exiting.
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            TemplateView templateView = dialogView.findViewById(R.id.native_view);
            // The native ad slot is shown only when NativeAdManager.adReady is set. Otherwise it
            // is GONE, so the dialog leaves no empty space for it.
            if (NativeAdManager.adReady) {
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(NativeAdManager.randomNativeAd());
            } else {
                templateView.setVisibility(View.GONE);
            }
            // Both listeners get the dialog so they can dismiss it.
            dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DismissClickListener(this, dialog));
            dialogView.findViewById(R.id.close_button).setOnClickListener(new ExitAppClickListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // onActivityResult casts presenter to MainPresenter, so this return type must stay as it
        // is.
        return new MainPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Other request codes, failed results and missing data skip the upload and go straight to
        // super.
        if (requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            ArrayList<Image> images = intent.getParcelableArrayListExtra(Config.EXTRA_IMAGES);
            MainPresenter mainPresenter = (MainPresenter) presenter;
            // Only the first picked image is used, and an empty list would throw
            // IndexOutOfBoundsException here.
            String imagePath = images.get(0).getPath();

            // Uploads the picked image as the user's profile image
            JsonObject requestData = new JsonObject();
            requestData.add("method_name", new JsonPrimitive("upload_profile_image"));
            // USER_ID comes from shared preferences and is "" when it was never saved.
            String userId = PreferenceHelper.getInstance(mainPresenter.activity).preferences.getString("USER_ID", "");
            JsonElement userIdValue = userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId);
            requestData.add("user_id", userIdValue);
            // The JSON metadata goes in the query string through ApiRequest.encode, and the image
            // goes as the multipart part named "file".
            String uploadUrl = "https://backend.example/demo/api?data=" + ApiRequest.encode(requestData.toString());
            // The upload runs at HIGH priority and hands its string response to
            // ProfileImageHandler.
            AndroidNetworking.upload(ApiRequest.serverUrl(uploadUrl)).addMultipartFile("file", new File(imagePath))
                    .setPriority(Priority.HIGH).build().getAsString(new ProfileImageHandler(mainPresenter));
            // This second request carries the same requestData and runs on its own, with no order
            // set between it and the upload.
            new ApiRequest(mainPresenter.activity, "https://backend.example/demo/api", requestData, new ProfileUpdateCallback(mainPresenter), 0, null);
        }

        // Called for every result, so that results meant for other handlers still reach the base
        // class.
        super.onActivityResult(requestCode, resultCode, intent);

    }
}
