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
    public ToolbarListBinding binding;

    @Override
    public void setupLayout() {

        // Binds the views by hand. i tracks the ID being checked, so the exception names the first
        // missing view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_episode, null, false);
        int i = R.id.appbar_layout;
        View findViewById = inflate.findViewById(R.id.appbar_layout);
        if (findViewById != null) {
            ToolbarBinding bind = ToolbarBinding.bind(findViewById);
            i = R.id.progress_bar;
            RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.progress_bar);
            if (relativeLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view);
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    ToolbarListBinding binding = new ToolbarListBinding(constraintLayout, bind, relativeLayout, recyclerView);
                    // createPresenter passes this binding to EpisodePresenter, so setupLayout must
                    // run first.
                    this.binding = binding;
                    setContentView(constraintLayout);
                    return;
                }
            }
        }

        // Reached only when the appbar, progress bar or recycler view is missing.
        throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
    }

    @Override
    public BasePresenter createPresenter() {
        return new EpisodePresenter(this, binding);
    }

    @Override
    public void cleanUp() {

    }

    @Override
    public void onStarting() {
    }
}
