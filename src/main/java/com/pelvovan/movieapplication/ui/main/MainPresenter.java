/*
 * Presenter for the main screen that keeps only the activity it was built with, which MainActivity
 * uses for preferences and API calls.
 */
package com.pelvovan.movieapplication.ui.main;

import android.app.Activity;

import com.pelvovan.movieapplication.data.base.BasePresenter;

public class MainPresenter extends BasePresenter {

    public Activity activity;

    public MainPresenter(Activity activity) {
        this.activity = activity;
    }
}
