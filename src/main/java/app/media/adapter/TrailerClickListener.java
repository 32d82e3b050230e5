/*
 * Handles a tap on a trailer row by storing the trailer key in AppState.youtubeId, then starting
 * YoutubePlayerActivity from the adapter's context.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;
import app.model.YoutubeTrailer;
import com.pelvovan.movieapplication.ui.youtubeplayer.YoutubePlayerActivity;

/**
 * Opens a trailer in the YouTube player. trailer.key is the video id.
 */
public class TrailerClickListener implements View.OnClickListener {
    public final TrailerAdapter adapter;
    public final YoutubeTrailer trailer;

    public TrailerClickListener(TrailerAdapter adapter, YoutubeTrailer trailer) {
        this.adapter = adapter;
        this.trailer = trailer;
    }

    @Override
    public void onClick(View view) {
        // Assigned before startActivity, so the id is in place when the player is launched.
        AppState.youtubeId = trailer.key;
        adapter.context.startActivity(new Intent(adapter.context, YoutubePlayerActivity.class));
    }
}
