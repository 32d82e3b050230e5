/*
 * Turns a series detail response into screen state. It reads the first object of the top-level
 * array, replaces AppState.seriesDetail with one SeriesCard, and fills the title, description,
 * about panel and backdrop image. It then appends related series, trailers, backdrops, posters,
 * credits and comments to the presenter's lists. After parsing, it wires the share buttons, shows
 * or hides each section by list size, attaches the adapters, may load a banner ad, and ends with
 * setupComments(false). The lists are appended to, so entries from an earlier response stay unless
 * the presenter's lists are replaced first.
 */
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.api.callback.ResponseListener;
import app.common.util.text.builder.UrlBuilder;

import java.util.ArrayList;

public class SeriesDetailResponseHandler implements ResponseListener {

    public final IxvaNiaPresenter presenter;

    public void onSuccess(String result) {
        try {
            // Only element 0 of the top-level array is read, and an empty array throws here before
            // any field, global or view is touched.
            JsonObject seriesObject = JsonParser.parseString(result).getAsJsonObject().getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();

            // Each field is read with get(...).getAsX. A missing key, or a JSON null value, throws
            // here, so all nineteen keys must be present with non-null values.
            int id = seriesObject.get("series_id").getAsInt();
            String tmdb = seriesObject.get("series_tmdb").getAsString();
            String backdropPath = seriesObject.get("series_backdrop_path").getAsString();
            String firstAirDate = seriesObject.get("series_first_air_date").getAsString();
            String genres = seriesObject.get("series_genres").getAsString();
            String homepage = seriesObject.get("series_homepage").getAsString();
            String inProduction = seriesObject.get("series_in_production").getAsString();
            String languages = seriesObject.get("series_languages").getAsString();
            String episodes = seriesObject.get("series_number_of_episodes").getAsString();
            String seasons = seriesObject.get("series_number_of_seasons").getAsString();
            String originCountry = seriesObject.get("series_origin_country").getAsString();
            String originalLanguage = seriesObject.get("series_original_language").getAsString();
            String originalName = seriesObject.get("series_original_name").getAsString();
            String overview = seriesObject.get("series_overview").getAsString();
            String posterPath = seriesObject.get("series_poster_path").getAsString();
            String status = seriesObject.get("series_status").getAsString();
            String type = seriesObject.get("series_type").getAsString();
            String voteAverage = seriesObject.get("series_vote_average").getAsString();
            String voteCount = seriesObject.get("series_vote_count").getAsString();

            // Replaced rather than appended, so seriesDetail holds only this series after each
            // response.
            AppState.seriesDetail = new ArrayList<>();
            // The trailing 0 is the same last argument passed for every SeriesCard built in this
            // handler, both the main series and the related ones.
            AppState.seriesDetail.add(new SeriesCard(id, tmdb, backdropPath, firstAirDate, genres, homepage, inProduction, languages, episodes, seasons, originCountry, originalLanguage, originalName, overview, posterPath, status, type, voteAverage, voteCount, 0));

            // The backdrop path, tmdb id and name are copied into presenter, AppState and
            // AppConfig fields, so they outlive this handler.
            presenter.backdropUrl = seriesObject.get("series_backdrop_path").getAsString();
            AppState.seriesTmdbId = seriesObject.get("series_tmdb").getAsString();
            AppConfig.seriesTitle = seriesObject.get("series_original_name").getAsString();
            // detailTitle gets the series name and detailDescription gets the overview.
            presenter.binding.detailTitle.setText(seriesObject.get("series_original_name").getAsString());
            presenter.binding.detailDescription.setText(seriesObject.get("series_overview").getAsString());
            presenter.seriesTitle = seriesObject.get("series_original_name").getAsString();
            // The about panel shows the raw server strings, so a vote average such as "8.5" or an
            // episode count appears exactly as sent.
            presenter.binding.layoutDetailAbout.episodesText.setText(seriesObject.get("series_number_of_episodes").getAsString());
            presenter.binding.layoutDetailAbout.homepageText.setText(seriesObject.get("series_homepage").getAsString());
            presenter.binding.layoutDetailAbout.languagesText.setText(seriesObject.get("series_languages").getAsString());
            presenter.binding.layoutDetailAbout.originalLanguageText.setText(seriesObject.get("series_original_language").getAsString());
            presenter.binding.layoutDetailAbout.originalNameText.setText(seriesObject.get("series_original_name").getAsString());
            presenter.binding.layoutDetailAbout.originCountryText.setText(seriesObject.get("series_origin_country").getAsString());
            presenter.binding.layoutDetailAbout.seasonsText.setText(seriesObject.get("series_number_of_seasons").getAsString());
            presenter.binding.layoutDetailAbout.voteAverageText.setText(seriesObject.get("series_vote_average").getAsString());
            presenter.binding.layoutDetailAbout.voteCountText.setText(seriesObject.get("series_vote_count").getAsString());
            // Picasso shows the placeholder while loading and error_image on failure. The null
            // callback means the outcome is not observed.
            RequestCreator builder = Picasso.get().load(seriesObject.get("series_backdrop_path").getAsString());
            builder.error(R.drawable.error_image);
            builder.placeholder(R.drawable.placeholder);
            builder.into(presenter.binding.imageView, null);

            // Comma-split genre string, e.g. "Drama,Crime" gives ["Drama", "Crime"]. Spaces after
            // commas are kept. The result feeds GenreTagAdapter on recyclerViewGenre.
            presenter.genres = seriesObject.get("series_genres").getAsString().split(",");
            // The play button and the backdrop image both open SeasonActivity with a bare Intent,
            // so no series data travels in extras.
            View[] views = {presenter.binding.detailPlay, presenter.binding.imageView};

            // Each view gets its own anonymous listener instance, and every one has the same body.
            for(int i = 0; i < views.length; i++) {
                views[i].setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        presenter.activity.startActivity(new Intent(presenter.activity, SeasonActivity.class));
                    }
                });
            }

            // getAsJsonArray returns null for a missing SERIES_RELATED key, which makes the size
            // call throw. An empty array just adds nothing.
            JsonArray relatedArray = seriesObject.getAsJsonArray("SERIES_RELATED");
            for(int i = 0; i < relatedArray.size(); i++){
                JsonObject object = relatedArray.get(i).getAsJsonObject();
                // The main series' local variables are reused and overwritten for each related
                // entry, so after the loop they hold the last related series.
                id = object.get("series_id").getAsInt();
                tmdb = object.get("series_tmdb").getAsString();
                backdropPath = object.get("series_backdrop_path").getAsString();
                firstAirDate = object.get("series_first_air_date").getAsString();
                genres = object.get("series_genres").getAsString();
                homepage = object.get("series_homepage").getAsString();
                inProduction = object.get("series_in_production").getAsString();
                languages = object.get("series_languages").getAsString();
                episodes = object.get("series_number_of_episodes").getAsString();
                seasons = object.get("series_number_of_seasons").getAsString();
                originCountry = object.get("series_origin_country").getAsString();
                originalLanguage = object.get("series_original_language").getAsString();
                originalName = object.get("series_original_name").getAsString();
                overview = object.get("series_overview").getAsString();
                posterPath = object.get("series_poster_path").getAsString();
                status = object.get("series_status").getAsString();
                type = object.get("series_type").getAsString();
                voteAverage = object.get("series_vote_average").getAsString();
                voteCount = object.get("series_vote_count").getAsString();

                // The card is appended to presenter.related, so earlier entries stay in the list.
                presenter.related.add(new SeriesCard(id, tmdb, backdropPath, firstAirDate, genres, homepage, inProduction, languages, episodes, seasons, originCountry, originalLanguage, originalName, overview, posterPath, status, type, voteAverage, voteCount, 0));
            }

            // Trailers are appended in response order, and each needs key, name, site and type as
            // strings.
            JsonArray trailerArray = seriesObject.getAsJsonArray("SERIES_TRAILER");
            for(int i = 0; i < trailerArray.size(); i++){
                JsonObject trailerObject = trailerArray.get(i).getAsJsonObject();

                String trailerKey = trailerObject.get("trailer_key").getAsString();
                String trailerName = trailerObject.get("trailer_name").getAsString();
                String trailerSite = trailerObject.get("trailer_site").getAsString();
                String trailerType = trailerObject.get("trailer_type").getAsString();

                presenter.trailers.add(new YoutubeTrailer(trailerKey, trailerName, trailerSite, trailerType));
            }

            // Backdrops and posters are both turned into Image objects. The list each one lands in
            // decides whether PosterAdapter below gets 1 or 0 as its last argument.
            JsonArray backdropArray = seriesObject.getAsJsonArray("SERIES_BACKDROPS");
            for(int i = 0; i < backdropArray.size(); i++) {
                JsonObject object = backdropArray.get(i).getAsJsonObject();

                String backdropsPath = object.get("backdrops_path").getAsString();

                presenter.backdrops.add(new Image(backdropsPath));
            }

            JsonArray posterArray = seriesObject.getAsJsonArray("SERIES_POSTERS");
            for(int i = 0; i < posterArray.size(); i++) {
                JsonObject object = posterArray.get(i).getAsJsonObject();

                String postersPath = object.get("posters_path").getAsString();

                presenter.posters.add(new Image(postersPath));
            }

            JsonArray creditArray = seriesObject.getAsJsonArray("SERIES_CREDITS");
            for(int i = 0; i < creditArray.size(); i++){
                JsonObject object = creditArray.get(i).getAsJsonObject();
                String creditsCharacter = object.get("credits_character").getAsString();
                String creditsName = object.get("credits_name").getAsString();
                // The credits_path value becomes the profile image field of CastMember.
                String creditsProfile = object.get("credits_path").getAsString();

                presenter.credits.add(new CastMember(creditsCharacter, creditsName, creditsProfile));
            }

            // Appended to presenter.comments. SeriesCommentsLoader swaps in a new list before a
            // reload.
            JsonArray commentArray = seriesObject.getAsJsonArray("SERIES_COMMENT");
            for (int i = 0; i < commentArray.size(); i++) {
                JsonObject object = commentArray.get(i).getAsJsonObject();
                String message = object.get("comment_message").getAsString();
                String time = object.get("comment_time").getAsString();
                String userName = object.get("user_name").getAsString();
                String userImage = object.get("user_image").getAsString();

                presenter.comments.add(new Comment(message, time, new User(userName, userImage)));
            }

        } catch (JsonParseException e) {
            // A JsonParseException, such as malformed text from parseString, ends parsing early.
            // The view setup below still runs on whatever was appended up to that point.
            e.printStackTrace();
        }
        // Each of the five share buttons gets its own ShareAppClickListener bound to the same
        // presenter.
        for(View v : new View[] {presenter.binding.shareButtons.instagram, presenter.binding.shareButtons.twitter, presenter.binding.shareButtons.facebook, presenter.binding.shareButtons.whatsapp, presenter.binding.shareButtons.more}){
            v.setOnClickListener(new ShareAppClickListener(presenter));
        }
        // Each section is hidden when its list is empty. The footer follows the trailer list.
        presenter.binding.linearDetailTrailer.setVisibility(presenter.trailers.size() != 0 ? View.VISIBLE : View.GONE);
        // setupRecyclerView is called with the same 0 and false arguments for all six lists, each
        // time before its adapter is set.
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewTrailer);

        presenter.binding.recyclerViewTrailer.setAdapter(new TrailerAdapter(presenter.activity, presenter.trailers));
        // linearDetailPosters follows the poster images, shown in recyclerViewPosters.
        presenter.binding.linearDetailPosters.setVisibility(presenter.posters.size() != 0 ? View.VISIBLE : View.GONE);
        UrlBuilder.setupRecyclerView(0, false, presenter.binding.recyclerViewPosters);

        // seriesTitle is only assigned inside the try, so after an early parse failure it keeps
        // whatever value it held before.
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
        // presenter.genres is also assigned only inside the try, so this adapter may receive an
        // earlier array, or whatever the field held, if parsing stopped first.
        presenter.binding.recyclerViewGenre.setAdapter(new GenreTagAdapter(presenter.activity, presenter.genres));

        // Ads load only while AppState.bannerAdsEnabled is set.
        if (AppState.bannerAdsEnabled) {
            if (AppConfig.adNetwork != null) {
                // The exact value FACEBOOK selects the com.facebook.ads banner at 50dp height. Any
                // other non-null value goes to AdsManager with an AdRequest.
                if (AppConfig.adNetwork.equals("FACEBOOK")) {
                    AdView adView = new AdView(presenter.activity, AppState.facebookBannerId, AdSize.BANNER_HEIGHT_50);
                    presenter.binding.adsView.addView(adView);
                    // The Facebook banner reports to DetailAdListener, while the AdsManager path
                    // gets AdVisibilityListener, and both hold the presenter.
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new DetailAdListener(presenter)).build());
                } else new AdsManager(presenter.activity, new AdRequest.Builder().build(), AppState.bannerId, new AdVisibilityListener(presenter), AdsManager.getAdSize(presenter.activity, 0), presenter.binding.adsView, null);
            } else presenter.setProgressVisible(false);
            // The interstitial is requested whenever banner ads are enabled, whichever network
            // branch ran.
            presenter.showInterstitialAd();
        }
        // Runs last on every success call, whether or not ads ran or parsing finished.
        presenter.setupComments(false);
    }

    @Override
    public void onError(String error) {

    }

    public SeriesDetailResponseHandler(IxvaNiaPresenter presenter) {
        this.presenter = presenter;
    }
}
