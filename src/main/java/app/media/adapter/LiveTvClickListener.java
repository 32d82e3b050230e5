/*
 * Built with a LiveTvAdapter and one LiveTvItem; on tap it writes the static player inputs and
 * starts PlayerActivity from the adapter's activity.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import com.pelvovan.movieapplication.ui.player.PlayerActivity;

import app.ads.AppState;
import app.model.LiveTvItem;
import com.pelvovan.movieapplication.config.AppConfig;

/**
 * Starts the player for a live TV channel, passing the channel's URL through static state.
 */
public class LiveTvClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so the tap always plays this item's url, whatever the adapter's list
     * holds by then.
     */
    public final LiveTvItem channel;
    public final LiveTvAdapter adapter;


    @Override
    public void onClick(View v) {
        // Both statics are written before startActivity, so they hold this channel's values when
        // the player launches.
        AppConfig.detailType = "DETAIL_SERIES";
        AppState.streamUrl = this.channel.url;
        // The Intent carries no extras; PlayerActivity gets the stream only through the statics
        // set above.
        this.adapter.activity.startActivity(new Intent(this.adapter.activity, PlayerActivity.class));

    }

    public LiveTvClickListener(final LiveTvAdapter adapter,
                              final LiveTvItem channel) {
        this.adapter = adapter;
        this.channel = channel;
    }
}
