/*
 * Inflates the season screen, checks that its app bar, progress layout and recycler view exist,
 * and wraps them in a ToolbarGridBinding that createPresenter hands to a SeasonPresenter.
 */
package com.pelvovan.movieapplication.ui.season;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.ToolbarBinding;
import app.ui.layout.binding.ToolbarGridBinding;
import ui.base.BaseActivity;

public class SeasonActivity extends BaseActivity {

    public ToolbarGridBinding binding;

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets whatever binding onStarting has stored; if this runs first, it
        // receives null.
        return new SeasonPresenter(this, binding);
    }



    @Override
    public void onStarting() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_season, null, false);
        // missingId tracks the first required view not found, starting with the app bar, so the
        // exception names it; with the app bar present but no progress_bar, it becomes
        // R.id.progress_bar.
        int missingId = R.id.appbar_layout;
        View appbarView = rootView.findViewById(R.id.appbar_layout);
        if (appbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarView);
            RelativeLayout progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    // The binding is stored and the content view set only when all three views are
                    // found; the return skips the throw.
                    this.binding = new ToolbarGridBinding((ConstraintLayout) rootView, toolbarBinding, progressBar, recyclerView);
                    setContentView(rootView);
                    return;
                }
                missingId = R.id.recycler_view;
            } else {
                missingId = R.id.progress_bar;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void setupLayout() {

    }

    @Override
    public void cleanUp() {

    }
}
