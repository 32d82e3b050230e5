/*
 * Handles a tap on one server link. It records the adapter's stream type and the link URL in
 * static state, and derives an id for YouTube and Vimeo links. It then starts the matching player
 * activity from the adapter's activity. After that it asks either the Facebook helper or
 * AdsManager for an interstitial, depending on the configured ad network. Each AppState field is
 * assigned before the startActivity call for its branch.
 */
package app.media.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pelvovan.movieapplication.config.AppConfig;
import app.ads.AdsHelper;
import com.pelvovan.movieapplication.app.ads.AdsManager;
import com.pelvovan.movieapplication.app.ads.AdCallbackWrapper;
import app.ads.AppState;
import com.pelvovan.movieapplication.app.ads.InterstitialCallback;
import app.model.Video;
import com.pelvovan.movieapplication.ui.embedplayer.EmbedActivity;
import com.pelvovan.movieapplication.ui.player.PlayerActivity;
import com.pelvovan.movieapplication.ui.vimeo.VimeoActivity;
import com.pelvovan.movieapplication.ui.youtubeplayer.YoutubePlayerActivity;

/**
 * Opens the player that matches a link's type. It then tries to show an interstitial ad.
 */
public class ServerLinkClickListener implements View.OnClickListener {
    public final ServerListAdapter serverAdapter;
    public final Video link;

    public ServerLinkClickListener(ServerListAdapter serverAdapter, Video link) {
        this.serverAdapter = serverAdapter;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Set before the switch, so all four player paths see the adapter's stream type.
        AppConfig.detailType = serverAdapter.streamType;
        AppState.streamUrl = link.url;
        switch (link.type) {
            case "Embed URL":
                AppState.streamUrl = link.url;
                serverAdapter.activity
                        .startActivity(new Intent(serverAdapter.activity, EmbedActivity.class));
                break;
            case "Youtube URL":
                // The id is the text after the first '='; "watch?v=abc123" splits into "watch?v"
                // and "abc123", giving "abc123".
                AppState.youtubeId = link.url.split("=")[1];
                serverAdapter.activity
                        .startActivity(new Intent(serverAdapter.activity, YoutubePlayerActivity.class));
                break;
            case "Vimeo URL":
                // A URL ending in "/12345" yields the id "12345".
                AppState.vimeoId = Uri.parse(link.url).getLastPathSegment();
                serverAdapter.activity
                        .startActivity(new Intent(serverAdapter.activity, VimeoActivity.class));
                break;
            // Any other type plays url in PlayerActivity.
            default:
                serverAdapter.activity
                        .startActivity(new Intent(serverAdapter.activity, PlayerActivity.class));
                break;
        }

        // The ad step runs only after startActivity has been called for the chosen player.
        if (AppConfig.adNetwork.equals("FACEBOOK")) {
            Log.e("INTERSTETIAL", "GET INTERSTETIAL");
            com.facebook.ads.InterstitialAd interstitialAd = AdsHelper.loadInterstitial();

            if (interstitialAd.isAdLoaded()  ) {
                AdsHelper.loadInterstitial().show();
            }

        } else {


            Log.e("LOGGG", "TRY TO CALL INTERSTITIAL");
            // Anonymous callback with no overridden members, passed to showInterstitial inside an
            // AdCallbackWrapper.
            InterstitialCallback callback = new InterstitialCallback() {
            };
            // Any exception from the ad manager is caught and printed, so onClick returns normally
            // after the player was started.
            try {
                if (AdsManager.instance.isInterstitialReady()) {
                    AdsManager.instance.prepareInterstitial();
                    AdsManager.instance
                            .showInterstitial(new AdCallbackWrapper(callback));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

}
