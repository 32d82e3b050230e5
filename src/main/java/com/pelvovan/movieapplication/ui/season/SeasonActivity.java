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
        return new SeasonPresenter(this, binding);
    }



    @Override
    public void onStarting() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_season, null, false);
        int i = R.id.appbar_layout;
        View appbar_layout = rootView.findViewById(R.id.appbar_layout);
        if (appbar_layout != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appbar_layout);
            int i2 = R.id.progress_bar;
            RelativeLayout progress_bar = rootView.findViewById(R.id.progress_bar);
            if (progress_bar != null) {
                int i3 = R.id.recycler_view;
                RecyclerView recycler_view = rootView.findViewById(R.id.recycler_view);
                if (recycler_view != null) {
                    this.binding = new ToolbarGridBinding((ConstraintLayout) rootView, toolbarBinding, progress_bar, recycler_view);
                    setContentView(rootView);
                    return;
                }
                i = i3;
            } else {
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public void setupLayout() {

    }

    @Override
    public void cleanUp() {

    }
}
