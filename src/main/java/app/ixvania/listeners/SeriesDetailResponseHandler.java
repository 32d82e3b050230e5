package app.ixvania.listeners;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaPresenter;
import com.pelvovan.movieapplication.ui.season.SeasonActivity;

import com.pelvovan.movieapplication.app.ads.AdsManager;
import app.ads.AppState;
import app.media.adapter.CreditAdapter;
import app.media.adapter.GenreTagAdapter;
import app.media.adapter.SeriesListAdapter;
import app.media.adapter.PosterAdapter;
import app.media.adapter.TrailerAdapter;
import app.model.User;
import app.model.Comment;
import app.model.Image;
import app.model.SeriesCard;
import app.model.YoutubeTrailer;
import app.model.CastMember;
import com.pelvovan.movieapplication.config.AppConfig;
import com.google.android.gms.ads.AdRequest;
import d.j.b.d.a;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.api.callback.ResponseListener;
import app.common.util.text.builder.UrlBuilder;

import java.util.ArrayList;

/**
 * Parses the first "BENKKSTUDIO" element of a series detail response into the header and the
 * presenter's lists. It then wires up the share buttons, lists and ads, and that wiring runs even
 * if parsing failed.
 */
public class SeriesDetailResponseHandler implements ResponseListener {

    public final IxvaNiaPresenter presenter;

    public void onSuccess(String result) {
        try {
            q seriesObject = a.v(result).i().r("BENKKSTUDIO").q(0).i();

            int id = seriesObject.q("series_id").c();
            String tmdb = seriesObject.q("series_tmdb").p();
            String backdrop_path = seriesObject.q("series_backdrop_path").p();
            String first_air_date = seriesObject.q("series_first_air_date").p();
            String genres = seriesObject.q("series_genres").p();
            String homepage = seriesObject.q("series_homepage").p();
            String in_production = seriesObject.q("series_in_production").p();
            String languages = seriesObject.q("series_languages").p();
            String episodes = seriesObject.q("series_number_of_episodes").p();
            String seasons = seriesObject.q("series_number_of_seasons").p();
            String origin_country = seriesObject.q("series_origin_country").p();
            String original_language = seriesObject.q("series_original_language").p();
            String original_name = seriesObject.q("series_original_name").p();
            String overview = seriesObject.q("series_overview").p();
            String poster_path = seriesObject.q("series_poster_path").p();
            String status = seriesObject.q("series_status").p();
            String type = seriesObject.q("series_type").p();
            String vote_average = seriesObject.q("series_vote_average").p();
            String vote_count = seriesObject.q("series_vote_count").p();

            // Replaced rather than appended, so seriesDetail holds only this series after each
            // response.
            AppState.seriesDetail = new ArrayList<>();
            AppState.seriesDetail.add(new SeriesCard(id, tmdb, backdrop_path, first_air_date, genres, homepage, in_production, languages, episodes, seasons, origin_country, original_language, original_name, overview, poster_path, status, type, vote_average, vote_count, 0));

            // These fields are read again by key instead of from the locals above. Both give the
            // same value.
            presenter.backdropUrl = seriesObject.q("series_backdrop_path").p();
            AppState.seriesTmdbId = seriesObject.q("series_tmdb").p();
            AppConfig.title = seriesObject.q("series_original_name").p();
            // detailTitle gets the series name and detailDescription gets the overview.
            presenter.binding.detailTitle.setText(seriesObject.q("series_original_name").p());
            presenter.binding.detailDescription.setText(seriesObject.q("series_overview").p());
            presenter.seriesTitle = seriesObject.q("series_original_name").p();
            presenter.binding.layoutDetailAbout.episodesText.setText(seriesObject.q("series_number_of_episodes").p());
            presenter.binding.layoutDetailAbout.homepageText.setText(seriesObject.q("series_homepage").p());
            presenter.binding.layoutDetailAbout.languagesText.setText(seriesObject.q("series_languages").p());
            presenter.binding.layoutDetailAbout.originalLanguageText.setText(seriesObject.q("series_original_language").p());
            presenter.binding.layoutDetailAbout.originalNameText.setText(seriesObject.q("series_original_name").p());
            presenter.binding.layoutDetailAbout.originCountryText.setText(seriesObject.q("series_origin_country").p());
            presenter.binding.layoutDetailAbout.seasonsText.setText(seriesObject.q("series_number_of_seasons").p());
            presenter.binding.layoutDetailAbout.voteAverageText.setText(seriesObject.q("series_vote_average").p());
            presenter.binding.layoutDetailAbout.voteCountText.setText(seriesObject.q("series_vote_count").p());
            RequestCreator builder = Picasso.get().load(seriesObject.q("series_backdrop_path").p());
            builder.error(R.drawable.error_image);
            builder.placeholder(R.drawable.placeholder);
            builder.into(presenter.binding.imageView, null);

            // Comma-split genre string, e.g. "Drama,Crime" gives ["Drama", "Crime"]. Spaces after
            // commas are kept. The result feeds GenreTagAdapter on recyclerViewGenre.
            presenter.genres = seriesObject.q("series_genres").p().split(",");
            // Tapping either the poster or the backdrop opens the season screen.
            View[] views = {presenter.binding.detailPlay, presenter.binding.imageView};

            for(int i = 0; i < views.length; i++) {
                views[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        presenter.activity.startActivity(new Intent(presenter.activity, SeasonActivity.class));
                    }
                });
            }

            // The locals are reused for each related series. By now the header has already been
            // filled from the main values.
            k_2 relatedArray = seriesObject.r("SERIES_RELATED");
            for(int i = 0; i < relatedArray.size(); i++){
                q object = relatedArray.q(i).i();
                id = object.q("series_id").c();
                tmdb = object.q("series_tmdb").p();
                backdrop_path = object.q("series_backdrop_path").p();
                first_air_date = object.q("series_first_air_date").p();
                genres = object.q("series_genres").p();
                homepage = object.q("series_homepage").p();
                in_production = object.q("series_in_production").p();
                languages = object.q("series_languages").p();
                episodes = object.q("series_number_of_episodes").p();
                seasons = object.q("series_number_of_seasons").p();
                origin_country = object.q("series_origin_country").p();
                original_language = object.q("series_original_language").p();
                original_name = object.q("series_original_name").p();
                overview = object.q("series_overview").p();
                poster_path = object.q("series_poster_path").p();
                status = object.q("series_status").p();
                type = object.q("series_type").p();
                vote_average = object.q("series_vote_average").p();
                vote_count = object.q("series_vote_count").p();

                presenter.related.add(new SeriesCard(id, tmdb, backdrop_path, first_air_date, genres, homepage, in_production, languages, episodes, seasons, origin_country, original_language, original_name, overview, poster_path, status, type, vote_average, vote_count, 0));
            }

            k_2 trailerArray = seriesObject.r("SERIES_TRAILER");
            for(int i = 0; i < trailerArray.size(); i++){
                q trailerObject = trailerArray.q(i).i();

                String trailer_key = trailerObject.q("trailer_key").p();
                String trailer_name = trailerObject.q("trailer_name").p();
                String trailer_site = trailerObject.q("trailer_site").p();
                String trailer_type = trailerObject.q("trailer_type").p();

                presenter.trailers.add(new YoutubeTrailer(trailer_key, trailer_name, trailer_site, trailer_type));
            }

            k_2 backdropArray = seriesObject.r("SERIES_BACKDROPS");
            for(int i = 0; i < backdropArray.size(); i++) {
                q object = backdropArray.q(i).i();

                String backdrops_path = object.q("backdrops_path").p();

                presenter.backdrops.add(new Image(backdrops_path));
            }

            k_2 posterArray = seriesObject.r("SERIES_POSTERS");
            for(int i = 0; i < posterArray.size(); i++) {
                q object = posterArray.q(i).i();

                String posters_path = object.q("posters_path").p();

                presenter.posters.add(new Image(posters_path));
            }

            k_2 creditArray = seriesObject.r("SERIES_CREDITS");
            for(int i = 0; i < creditArray.size(); i++){
                q object = creditArray.q(i).i();
                String credits_character = object.q("credits_character").p();
                String credits_name = object.q("credits_name").p();
                String credits_profile = object.q("credits_path").p();

                presenter.credits.add(new CastMember(credits_character, credits_name, credits_profile));
            }

            // Appended to presenter.comments. SeriesCommentsLoader swaps in a new list before a
            // reload.
            k_2 commentArray = seriesObject.r("SERIES_COMMENT");
            for (int i = 0; i < commentArray.size(); i++) {
                q object = commentArray.q(i).i();
                String comment_message = object.q("comment_message").p();
                String comment_time = object.q("comment_time").p();
                String user_name = object.q("user_name").p();
                String user_image = object.q("user_image").p();

                presenter.comments.add(new Comment(comment_message, comment_time, new User(user_name, user_image)));
            }

        } catch (v e) {
            // A missing key or malformed element stops parsing at that point. The lists keep what
            // was added so far, and everything below still runs.
            e.printStackTrace();
        }
        // All five share buttons use the same listener.
        for(View v : new View[] {presenter.binding.shareButtons.instagram, presenter.binding.shareButtons.twitter, presenter.binding.shareButtons.facebook, presenter.binding.shareButtons.whatsapp, presenter.binding.shareButtons.more}){
            v.setOnClickListener(new ShareAppClickListener(presenter));
        }
        // Each section is hidden when its list is empty. The footer follows the trailer list.
        presenter.binding.linearDetailTrailer.setVisibility(presenter.trailers.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewTrailer);

        presenter.binding.recyclerViewTrailer.setAdapter(new TrailerAdapter(presenter.activity, presenter.trailers));
        // linearDetailPosters follows the poster images, shown in recyclerViewPosters.
        presenter.binding.linearDetailPosters.setVisibility(presenter.posters.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewPosters);

        presenter.binding.recyclerViewPosters.setAdapter(new PosterAdapter(presenter.activity, presenter.posters, presenter.seriesTitle, 0));
        // linearDetailBackdrops follows the backdrop images, shown in recyclerViewBackdrops.
        presenter.binding.linearDetailBackdrops.setVisibility(presenter.backdrops.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewBackdrops);

        presenter.binding.recyclerViewBackdrops.setAdapter(new PosterAdapter(presenter.activity, presenter.backdrops, presenter.seriesTitle, 1));
        // linearDetailCredits follows the credits.
        presenter.binding.linearDetailCredits.setVisibility(presenter.credits.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewCredits);

        presenter.binding.recyclerViewCredits.setAdapter(new CreditAdapter(presenter.activity, presenter.credits));
        // linearDetailRelated follows the related series.
        presenter.binding.linearDetailRelated.setVisibility(presenter.related.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewRelated);
        presenter.binding.recyclerViewRelated.setAdapter(new SeriesListAdapter(presenter.activity, presenter.related, true));
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewGenre);
        presenter.binding.recyclerViewGenre.setAdapter(new GenreTagAdapter(presenter.activity, presenter.genres));

        // Ads load only while AppState.bannerAdsEnabled is set.
        if (AppState.bannerAdsEnabled) {
            // With no ad network configured, no banner loads, so the progress indicator is hidden
            // here.
            if (AppConfig.adNetwork != null) {
                // A case-sensitive match. Any other network value goes to AdsManager.
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    AdView adView = new AdView(presenter.activity, AppState.facebookBannerId, AdSize.BANNER_HEIGHT_50);
                    presenter.binding.adsView.addView(adView);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new DetailAdListener(presenter)).build());
                } else new AdsManager(presenter.activity, new AdRequest.Builder().build(), AppState.bannerId, new AdVisibilityListener(presenter), AdsManager.getAdSize(presenter.activity, 0), presenter.binding.adsView, null);
            } else presenter.setProgressVisible(false);
            // Requested whatever happens with the banner.
            presenter.showInterstitialAd();
        }
        // Runs whether or not ads are enabled.
        presenter.setupComments(false);
    }

    @Override
    public void onError(String error) {

    }

    public SeriesDetailResponseHandler(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }
}
