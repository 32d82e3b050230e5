/*
 * Shows a YouTube player view, lets it follow the activity lifecycle, and loads the video from a
 * shared static once the player reports it is ready. AppState.youtubeId must be set before this
 * activity starts.
 */
package com.pelvovan.movieapplication.ui.youtubeplayer;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvovan.movieapplication.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import app.ads.AppState;
import app.ui.layout.binding.YouTubePlayerBinding;

/**
 * Plays the YouTube video whose key is in AppState.youtubeId.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    public YouTubePlayerBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_youtube_player, null, false);
        binding = new YouTubePlayerBinding((FrameLayout) root, root.findViewById(R.id.youtube_player));
        setContentView(root);
        // Registered as a lifecycle observer so that the player view follows the activity's
        // lifecycle events, such as its destruction.
        getLifecycle().addObserver(binding.youtubePlayer);
        binding.youtubePlayer.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loading waits for onReady because the player can't take a video before then. The
                // id is read at that moment, and 0f starts playback from the beginning.
                youTubePlayer.loadVideo(AppState.youtubeId, 0f);
            }
        });
    }
}
