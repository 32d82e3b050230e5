/*
 * Builds the player screen by hand and starts the video named by a shared static. That static must
 * be set before this activity is created.
 */
package com.pelvovan.movieapplication.ui.vimeo;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvovan.movieapplication.R;

import app.ads.AppState;
import app.ui.layout.binding.VimeoPlayerBinding;

/**
 * Plays the Vimeo video whose id is in AppState.vimeoId.
 */
public class VimeoActivity extends AppCompatActivity {

    public VimeoPlayerBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null parent returns the layout's own root, which is then cast to ConstraintLayout; the
        // layout's root must be of that type.
        View root = getLayoutInflater().inflate(R.layout.activity_vimeo, null, false);
        binding = new VimeoPlayerBinding((ConstraintLayout) root, root.findViewById(R.id.vimeo_player));
        setContentView(root);
        // The id is read once, at creation, so a later change to AppState.vimeoId does not affect
        // a running screen.
        binding.vimeoPlayer.initialize(AppState.vimeoId);
    }
}
