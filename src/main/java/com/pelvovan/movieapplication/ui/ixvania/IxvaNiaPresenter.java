package com.pelvovan.movieapplication.ui.ixvania;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.picasso.Picasso;
import com.pelvovan.movieapplication.data.base.BasePresenter;

import app.media.adapter.CommentAdapter;
import app.model.Comment;
import app.model.Image;
import app.model.SeriesCard;
import app.model.YoutubeTrailer;
import app.model.CastMember;
import app.ads.AdsHelper;
import app.ads.AppState;
import app.ui.layout.binding.SeriesDetailBinding;
import app.ixvania.listeners.CloseClickListener;
import app.ixvania.listeners.CommentClickListener;
import app.ixvania.listeners.SeriesDetailResponseHandler;
import app.ixvania.listeners.ReportClickListener;
import app.ixvania.listeners.ShareImageTarget;
import app.ixvania.listeners.ShareMoreClickListener;
import com.pelvovan.movieapplication.app.ads.AdsManager;
import app.network.api.ApiRequest;
import com.pelvovan.movieapplication.config.AppConfig;

import java.util.ArrayList;

/**
 * Requests one series' details and wires the detail screen's click actions. The constructor reads
 * binding, so the binding passed in must be non-null.
 */
public class IxvaNiaPresenter extends BasePresenter {
    public Activity activity;
    public ArrayList<Comment> comments;
    public String[] genres;
    public ArrayList<Image> posters, backdrops;
    public SeriesDetailBinding binding;
    public String backdropUrl, seriesTitle;
    public ArrayList<SeriesCard> related;
    public ArrayList<YoutubeTrailer> trailers;
    public ArrayList<CastMember> credits;
    /** Held here because Picasso keeps its targets only weakly. */
    public ShareImageTarget shareTarget;

    public IxvaNiaPresenter(Activity activity, SeriesDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Shows the progress bar before the request is made. This dereferences binding, so a null
        // binding throws NullPointerException here.
        setProgressVisible(true);
        // The lists are created before the response handler is given this presenter, so the
        // handler never sees them null.
        backdrops = new ArrayList<>();
        posters = new ArrayList<>();
        trailers = new ArrayList<>();
        related = new ArrayList<>();
        comments = new ArrayList<>();
        credits = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.add("method_name", new JsonPrimitive("detail_series"));
        // A null AppState.seriesId is sent as JSON null instead of leaving series_id out, so the
        // key is always present in the request.
        params.add("series_id", AppState.seriesId == null ? JsonNull.INSTANCE : new JsonPrimitive(AppState.seriesId));
        // The ApiRequest is not stored; the presenter keeps no handle to it.
        new ApiRequest(activity, "https://catalog.example/backend/endpoint", params, new SeriesDetailResponseHandler(this), 0, null);
        binding.cardAddComment.setOnClickListener(new CommentClickListener(this));
        binding.imageBack.setOnClickListener(new CloseClickListener(this));
        binding.cardReport.setOnClickListener(new ReportClickListener(this));
        binding.cardShare.setOnClickListener(new ShareMoreClickListener(this));
    }

    /**
     * Static helper that loads presenter.backdropUrl, not target; target only goes to ShareImageTarget. backdropUrl
     * must be set before this is called.
     */
    public static void shareBackdrop(IxvaNiaPresenter presenter, String target) {
        Picasso.get().load(presenter.backdropUrl).into(presenter.shareTarget = new ShareImageTarget(presenter, target));
    }

    public final void showInterstitialAd() {
        // show an interstitial once the counter reaches interstitialInterval
        AppState.interstitialCounter++;
        if (AppState.interstitialCounter >= AppState.interstitialInterval && AppState.interstitialAdsEnabled) {
            // adNetwork must be non-null. Any value other than "FACEBOOK" takes the AdsManager
            // path.
            if (AppConfig.adNetwork.equals("FACEBOOK")) {
                Log.e("INTERSTETIAL", "GET INTERSTETIAL");
                if (AdsHelper.loadInterstitial().isAdLoaded()) {
                    AdsHelper.loadInterstitial().show();
                }
            } else {
                // Exceptions on this path are printed and dropped, so a failing ad never reaches
                // the caller.
                try {
                    if (AdsManager.interstitial.isLoaded()) {
                        AdsManager.interstitial.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The reset runs whether or not an ad was actually shown, and only on the branch where
            // the count reached interstitialInterval.
            AppState.interstitialCounter = 0;
        }
    }

    public final void setupComments(boolean scrollToEnd) {
        // A span count of 1 gives a single-column grid.
        binding.recyclerViewComment.setLayoutManager(new GridLayoutManager(activity, 1));
        // A new adapter over the comments list is set on every call.
        binding.recyclerViewComment.setAdapter(new CommentAdapter(activity, comments));
        if (scrollToEnd) {
            // post defers the scroll to a later turn of the UI thread's queue, after the adapter
            // change above has been queued.
            binding.scrollView.post(new Runnable() {
                @Override
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    public final void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden progress bar takes no space in the layout.
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
