package com.pelvovan.movieapplication.ui.detail;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.pelvovan.movieapplication.data.base.BasePresenter;

import app.ads.AppState;
import app.ads.AdsHelper;
import app.ui.layout.binding.MovieDetailBinding;
import app.history.HistoryDatabase;
import app.media.adapter.CommentAdapter;
import app.media.adapter.CreditAdapter;
import app.media.adapter.GenreTagAdapter;
import app.media.adapter.MovieListAdapter;
import app.media.adapter.PosterAdapter;
import app.media.adapter.TrailerAdapter;
import app.model.MovieItem;
import app.model.Comment;
import app.model.Video;
import app.model.Image;
import app.model.YoutubeTrailer;
import app.model.Download;
import app.model.CastMember;
import app.ui.detail.CloseClickListener;
import app.ui.detail.CommentDialogClickListener;
import app.ui.detail.DetailAdListener;
import app.ui.detail.AdVisibilityListener;
import app.ui.detail.DetailResponseHandler;
import app.ui.detail.ShareMoreClickListener;
import app.ui.detail.DownloadListHandler;
import app.ui.detail.DownloadServerClickListener;
import app.ui.detail.ReportClickListener;
import app.ui.detail.ShareImageCallback;
import app.ui.detail.VideoListHandler;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import app.network.api.ApiRequest;
import com.pelvovan.movieapplication.config.AppConfig;

import java.util.ArrayList;

/**
 * Presenter for the detail screen. The constructor issues the detail request for the id held in
 * AppState.movieId and wires the card click listeners.
 */
public class DetailPresenter extends BasePresenter {

    public String[] genres;
    public ArrayList<MovieItem> relatedMovies;
    public ArrayList<Comment> comments;
    public ArrayList<Video> streams;
    public ArrayList<Download> downloads;

    // Media
    public ArrayList<Image> backdrops;
    public ArrayList<Image> posters;

    public ArrayList<CastMember> credits;

    public ArrayList<YoutubeTrailer> trailers;
    public String movieTitle;
    public String backdropUrl;
    // Picasso holds its targets weakly; this keeps the share target alive until the image arrives.
    public ShareImageCallback shareTarget;

    // UI
    public MovieDetailBinding binding;
    public Activity activity;


    // DetailPresenter
    public DetailPresenter(Activity activity, MovieDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;

        new HistoryDatabase(activity);

        setLoadingVisible(true);

        // Lists are created before the request so the handlers and showData never see them null.
        // streams, downloads and genres are not set here.
        backdrops = new ArrayList<>();
        posters = new ArrayList<>();
        trailers = new ArrayList<>();
        relatedMovies = new ArrayList<>();
        comments = new ArrayList<>();
        credits = new ArrayList<>();


        JsonObject params = new JsonObject();
        params.addProperty("method_name", "detail_movies");
        // The id comes from global state, so movieId must be set before this screen opens.
        params.addProperty("movies_id", AppState.movieId);
        new ApiRequest(this.activity, "https://catalog.example/api", params,
                new DetailResponseHandler(DetailPresenter.this), 0, null);


        binding.cardAddComment.setOnClickListener(new CommentDialogClickListener(this));

        binding.imageBack.setOnClickListener(new CloseClickListener(this));

        binding.cardDownload.setOnClickListener(new DownloadServerClickListener(this));


        binding.cardReport.setOnClickListener(new ReportClickListener(DetailPresenter.this));

        binding.cardShare.setOnClickListener(new ShareMoreClickListener(DetailPresenter.this));

    }


    /* Data Methods */
    public static void loadStreams(DetailPresenter presenter, String id) {
        // Each call replaces the list, dropping any earlier results.
        presenter.streams = new ArrayList<>();

        //movies_stream
        JsonObject params = new JsonObject();
        params.addProperty("method_name", "movies_stream");
        params.addProperty("video_tmdb", id);

        new ApiRequest(presenter.activity, "https://catalog.example/api", params, new VideoListHandler(presenter), 0, null);
    }

    public static void showData(final DetailPresenter presenter) {
        // Each section is hidden when its list is empty. The pairs are linearDetailTrailer with
        // trailers, linearDetailPosters with posters, linearDetailBackdrops with backdrops,
        // linearDetailCredits with credits and linearDetailRelated with relatedMovies.
        presenter.binding.linearDetailTrailer.setVisibility(presenter.trailers.size() == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewTrailer.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewTrailer.getContext(), LinearLayoutManager.HORIZONTAL, false));
        presenter.binding.recyclerViewTrailer.setAdapter(new TrailerAdapter(presenter.activity, presenter.trailers));
        presenter.binding.linearDetailPosters.setVisibility(presenter.posters.size() == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewPosters.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewPosters.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The same adapter class serves posters and backdrops; only the last argument differs.
        presenter.binding.recyclerViewPosters.setAdapter(new PosterAdapter(presenter.activity, presenter.posters, presenter.movieTitle,
                0));
        presenter.binding.linearDetailBackdrops.setVisibility(presenter.backdrops.size() == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewBackdrops.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewBackdrops.getContext(), LinearLayoutManager.HORIZONTAL, false));
        presenter.binding.recyclerViewBackdrops.setAdapter(new PosterAdapter(presenter.activity, presenter.backdrops, presenter.movieTitle,
                1));
        presenter.binding.linearDetailCredits.setVisibility(presenter.credits.size() == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewCredits.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewCredits.getContext(), LinearLayoutManager.HORIZONTAL, false));
        presenter.binding.recyclerViewCredits.setAdapter(new CreditAdapter(presenter.activity, presenter.credits));
        presenter.binding.linearDetailRelated.setVisibility(presenter.relatedMovies.size() == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewRelated.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewRelated.getContext(), LinearLayoutManager.HORIZONTAL, false));
        presenter.binding.recyclerViewRelated.setAdapter(new MovieListAdapter(presenter.activity, presenter.relatedMovies, true));
        // genres must be assigned before showData runs, because .length throws on null.
        presenter.binding.recyclerViewGenre.setVisibility(presenter.genres.length == 0 ? View.GONE : View.VISIBLE);
        presenter.binding.recyclerViewGenre.setLayoutManager(new LinearLayoutManager(
                presenter.binding.recyclerViewGenre.getContext(), LinearLayoutManager.HORIZONTAL, false));
        presenter.binding.recyclerViewGenre.setAdapter(new GenreTagAdapter(presenter.activity, presenter.genres));
        presenter.setupComments(false);

        // When bannerAdsEnabled is off, the progress bar's visibility is not changed here.
        if (AppState.bannerAdsEnabled) {
            String adNetwork = AppConfig.adNetwork;
            if (adNetwork != null) {
                // The match is exact and case-sensitive; any other non-null value takes the
                // AdsManager branch.
                if (adNetwork.equals("FACEBOOK")) {
                    AdView adView = new AdView(
                            presenter.activity,
                            AppState.facebookBannerId,
                            AdSize.BANNER_HEIGHT_50);
                    presenter.binding.adsView.addView(adView);

                    AdListener adListener = new DetailAdListener(presenter);

                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

                } else {
                    new AdsManager(presenter.activity, new AdRequest.Builder().build(), AppState.bannerId,
                            new AdVisibilityListener(presenter), AdsManager.getAdSize(presenter.activity, 0),
                            presenter.binding.adsView, null);
                }
            } else {
                // The progress bar is hidden here only when no ad type is set; in both ad branches
                // it keeps its current visibility.
                presenter.setLoadingVisible(false);
            }
        }

        // Show the interstitial once the view counter reaches the configured interval
        AppState.interstitialCounter++;
        // The counter grows on every call. With interstitialInterval 3 and interstitialAdsEnabled
        // on, an interstitial is tried on every third call. A count that passed
        // interstitialInterval while interstitialAdsEnabled was off is still at or past it, so
        // the next call tries one and resets it.
        if (AppState.interstitialCounter >= AppState.interstitialInterval && AppState.interstitialAdsEnabled) {
            if ("FACEBOOK".equals(AppConfig.adNetwork)) {
                if (AdsHelper.loadInterstitial().isAdLoaded()) {
                    AdsHelper.loadInterstitial().show();
                }
            } else try {
                // Any exception is only printed. The reset below still runs, as it does when no ad
                // was loaded.
                if (AdsManager.interstitial.isLoaded()) AdsManager.interstitial.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppState.interstitialCounter = 0;
        }
    }

    // Downloads
    public static void loadDownloads(DetailPresenter presenter, String id) {
        // Replaces any earlier list; the handler fills the new one.
        presenter.downloads = new ArrayList<>();

        //movies_download
        JsonObject params = new JsonObject();
        params.addProperty("method_name", "movies_download");
        params.addProperty("download_tmdb", id);

        new ApiRequest(presenter.activity, "https://catalog.example/api", params, new DownloadListHandler(presenter), 0, null);
    }

    public static void shareBackdrop(DetailPresenter presenter, String target) {
        Log.d("DEVLOG : ", presenter.backdropUrl);
        // Loading is asynchronous; ShareImageCallback receives the image together with the given
        // target.
        Picasso.get().load(presenter.backdropUrl).into(presenter.shareTarget = new ShareImageCallback(presenter, target));
    }


    // Presenter
    public final void setupComments(boolean scrollToEnd) {
        // A grid with one span lays items out as a single column.
        binding.recyclerViewComment.setLayoutManager(new GridLayoutManager(activity, 1));
        binding.recyclerViewComment.setAdapter(new CommentAdapter(activity, comments));
        if (scrollToEnd) {
            // Posting defers the scroll until after the new adapter has been applied.
            binding.scrollView.post(new Runnable() {
                public void run() {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }


    // Layout
    public final void setLoadingVisible(boolean isLoading) {
        // Only the progress bar is toggled; the other sections follow their own lists in showData.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

}
