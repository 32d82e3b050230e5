/*
 * Hosts the episode list screen: setupLayout inflates the layout and binds its toolbar, progress
 * panel and recycler into a ToolbarListBinding, and createPresenter hands that binding to an
 * EpisodePresenter, which starts loading episodes. createPresenter reads the binding field, so it
 * passes null unless setupLayout has run first. cleanUp and onStarting do nothing.
 */
package com.pelvovan.movieapplication.ui.episode;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.layout.binding.ToolbarBinding;
import app.ui.layout.binding.ToolbarListBinding;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;

import ui.base.BaseActivity;

public class EpisodeActivity extends BaseActivity {
    /**
     * Set only in setupLayout and null until then.
     */
    public ToolbarListBinding binding;

    @Override
    public void setupLayout() {

        // Binds the views by hand. missingId tracks the ID being checked, so the exception names the
        // first missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_episode, null, false);
        // Example: if appbar_layout and progress_bar are found but recycler_view is not, missingId
        // ends as recycler_view and the exception names that ID.
        int missingId = R.id.appbar_layout;
        View appbarView = rootView.findViewById(R.id.appbar_layout);
        if (appbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbarView);
            missingId = R.id.progress_bar;
            RelativeLayout progressBar = rootView.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    ToolbarListBinding binding = new ToolbarListBinding(root, toolbarBinding, progressBar, recyclerView);
                    this.binding = binding;
                    setContentView(root);
                    return;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId));
    }

    @Override
    public BasePresenter createPresenter() {
        // Passes the current binding field, which the presenter's constructor uses at once to
        // toggle views.
        return new EpisodePresenter(this, binding);
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onStarting() {
    }
}
