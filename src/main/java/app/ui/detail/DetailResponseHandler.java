/*
 * Turns the detail_movies reply for one movie into presenter state and screen content. onSuccess
 * reads the first entry of the top-level BENKKSTUDIO array and stores it as the only
 * AppState.movieDetail item. It starts the stream and download lookups, fills the title,
 * description and about fields, loads the backdrop, and wires the play and backdrop views to a
 * stream-server dialog. It then appends the related, trailer, backdrop, poster, credit and comment
 * arrays to the presenter's lists, calls DetailPresenter.showData and attaches the share
 * listeners. onError does nothing.
 */
package app.ui.detail;

import android.app.Dialog;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailPresenter;

import app.ads.AppState;
import app.ui.layout.binding.ShareButtonsBinding;
import app.media.adapter.ServerListAdapter;
import app.model.MovieItem;
import app.model.Comment;
import app.model.User;
import app.model.Image;
import app.model.YoutubeTrailer;
import app.model.CastMember;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import app.network.api.callback.ResponseListener;

import java.util.ArrayList;

public class DetailResponseHandler implements ResponseListener
{
    public final DetailPresenter presenter;

    public DetailResponseHandler(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Failures are ignored here: the screen keeps what it showed, and showData is not called.
     */
    @Override
    public void onError(String result)
    {

    }

    @Override
    public void onSuccess(String result)
    {
        try
        {
            JsonObject mainObject = JsonParser.parseString(result).getAsJsonObject();
            // Only the first element of the array is read; any further entries are ignored.
            final JsonObject object = mainObject.getAsJsonArray("BENKKSTUDIO").get(0).getAsJsonObject();
            // Replaced rather than appended, so movieDetail holds only this movie after this
            // line.
            AppState.movieDetail = new ArrayList<>();
            // movies_id and movies_cid are read as ints and every other field as a string; a
            // missing key makes get return null, and the chained call then throws
            // NullPointerException.
            AppState.movieDetail.add(new MovieItem(object.get("movies_id").getAsInt(), object.get("movies_cid").getAsInt(), object.get("movies_stream").getAsString(), object.get("movies_tmdb").getAsString(), object.get("movies_genre").getAsString(), object.get("movies_type").getAsString(), object.get("tmdb_backdrop_path").getAsString(), object.get("tmdb_budget").getAsString(), object.get("tmdb_homepage").getAsString(), object.get("tmdb_original_language").getAsString(), object.get("tmdb_original_title").getAsString(), object.get("tmdb_overview").getAsString(), object.get("tmdb_poster_path").getAsString(), object.get("tmdb_release_date").getAsString(), object.get("tmdb_revenue").getAsString(), object.get("tmdb_runtime").getAsString(), object.get("tmdb_vote_average").getAsString(), object.get("tmdb_vote_count").getAsString(), object.get("tmdb_production_countries").getAsString(), object.get("tmdb_spoken_languages").getAsString(), 0));
            presenter.backdropUrl = object.get("tmdb_backdrop_path").getAsString();
            // Both lookups get the movies_tmdb string, not movies_id.
            DetailPresenter.loadStreams(presenter, object.get("movies_tmdb").getAsString());
            DetailPresenter.loadDownloads(presenter, object.get("movies_tmdb").getAsString());
            presenter.binding.detailMovieTime.setText(object.get("tmdb_runtime").getAsString());
            presenter.binding.detailTitle.setText(object.get("tmdb_original_title").getAsString());
            // The overview is parsed as HTML so its markup renders as styled text instead of
            // showing as tags.
            presenter.binding.detailDescription.setText(Html.fromHtml(object.get("tmdb_overview").getAsString()));
            presenter.movieTitle = object.get("tmdb_original_title").getAsString();
            presenter.binding.layoutDetailAbout.genreText.setText(object.get("movies_genre").getAsString());
            presenter.binding.layoutDetailAbout.countriesText.setText(object.get("tmdb_production_countries").getAsString());
            presenter.binding.layoutDetailAbout.releaseDateText.setText(object.get("tmdb_release_date").getAsString());
            presenter.binding.layoutDetailAbout.originalTitleText.setText(object.get("tmdb_original_title").getAsString());
            presenter.binding.layoutDetailAbout.budgetText.setText(object.get("tmdb_budget").getAsString());
            presenter.binding.layoutDetailAbout.homepageText.setText(object.get("tmdb_homepage").getAsString());
            presenter.binding.layoutDetailAbout.originalLanguageText.setText(object.get("tmdb_original_language").getAsString());
            presenter.binding.layoutDetailAbout.revenueText.setText(object.get("tmdb_revenue").getAsString());
            presenter.binding.layoutDetailAbout.runtimeText.setText(object.get("tmdb_runtime").getAsString());
            presenter.binding.layoutDetailAbout.spokenLanguagesText.setText(object.get("tmdb_spoken_languages").getAsString());
            presenter.binding.layoutDetailAbout.voteAverageText.setText(object.get("tmdb_vote_average").getAsString());
            presenter.binding.layoutDetailAbout.voteCountText.setText(object.get("tmdb_vote_count").getAsString());
            // A movies_type of exactly "manual" (case-sensitive) hides the backdrops, credits,
            // posters and trailer sections. Any other value shows them.
            presenter.binding.linearDetailBackdrops.setVisibility(object.get("movies_type").getAsString().equals("manual") ? View.GONE : View.VISIBLE);
            presenter.binding.linearDetailCredits.setVisibility(object.get("movies_type").getAsString().equals("manual") ? View.GONE : View.VISIBLE);
            presenter.binding.linearDetailPosters.setVisibility(object.get("movies_type").getAsString().equals("manual") ? View.GONE : View.VISIBLE);
            presenter.binding.linearDetailTrailer.setVisibility(object.get("movies_type").getAsString().equals("manual") ? View.GONE : View.VISIBLE);
            // The backdrop loads into imageView with the error and placeholder drawables and no
            // callback.
            RequestCreator creator = Picasso.get().load(object.get("tmdb_backdrop_path").getAsString());
            creator.error(R.drawable.error_image);
            creator.placeholder(R.drawable.placeholder);
            creator.into(presenter.binding.imageView, null);

            // Splits on bare commas without trimming, so "Action, Drama" gives "Action" and "
            // Drama"; an empty genre string gives one empty element.
            presenter.genres = object.get("movies_genre").getAsString().split(",");

            // The play button and the backdrop image each get their own instance of the same
            // dialog handler.
            for (final View view : new View[]{presenter.binding.detailPlay, presenter.binding.imageView})
            {
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Shows the list of stream servers in a full-screen dialog
                        Dialog dialog = new Dialog(presenter.activity, R.style.FullDialog);
                        View dialogView = presenter.activity.getLayoutInflater().inflate(R.layout.dialog_stream_url, null);
                        dialog.setContentView(dialogView);
                        // dialog_stream_url has to contain recycler_view; otherwise findViewById
                        // returns null and setLayoutManager throws.
                        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
                        // A one-column grid, so the servers are listed one per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(presenter.activity, 1));
                        // presenter.streams is read when the dialog opens, not when the listener
                        // is set, so streams stored after this method returns are still listed.
                        recyclerView.setAdapter(new ServerListAdapter(presenter.activity, presenter.streams, "DETAIL_MOVIE"));
                        dialog.show();
                    }
                });
            }

            // In this method the related, trailer, backdrop, poster, credit and comment lists are
            // only appended to, so a second successful reply adds its rows after the first.
            JsonArray relatedArray = object.getAsJsonArray("DETAIL_RELATED");
            for(int a = 0; a < relatedArray.size(); a++)
            {
                JsonObject relatedObject = relatedArray.get(a).getAsJsonObject();
                presenter.relatedMovies.add(new MovieItem(relatedObject.get("movies_id").getAsInt(), relatedObject.get("movies_cid").getAsInt(), relatedObject.get("movies_stream").getAsString(), relatedObject.get("movies_tmdb").getAsString(), relatedObject.get("movies_genre").getAsString(), relatedObject.get("movies_type").getAsString(), relatedObject.get("tmdb_backdrop_path").getAsString(), relatedObject.get("tmdb_budget").getAsString(), relatedObject.get("tmdb_homepage").getAsString(), relatedObject.get("tmdb_original_language").getAsString(), relatedObject.get("tmdb_original_title").getAsString(), relatedObject.get("tmdb_overview").getAsString(), relatedObject.get("tmdb_poster_path").getAsString(), relatedObject.get("tmdb_release_date").getAsString(), relatedObject.get("tmdb_revenue").getAsString(), relatedObject.get("tmdb_runtime").getAsString(), relatedObject.get("tmdb_vote_average").getAsString(), relatedObject.get("tmdb_vote_count").getAsString(), relatedObject.get("tmdb_production_countries").getAsString(), relatedObject.get("tmdb_spoken_languages").getAsString(), 0));
            }

            JsonArray trailerArray = object.getAsJsonArray("DETAIL_TRAILER");
            for(int a = 0; a < trailerArray.size(); a++)
            {
                JsonObject trailerObject = trailerArray.get(a).getAsJsonObject();
                // Trailer rows are stored in presenter.trailers as YoutubeTrailer objects.
                presenter.trailers.add(new YoutubeTrailer(trailerObject.get("trailer_key").getAsString(), trailerObject.get("trailer_name").getAsString(), trailerObject.get("trailer_site").getAsString(), trailerObject.get("trailer_type").getAsString()));
            }

            JsonArray backdropArray = object.getAsJsonArray("DETAIL_BACKDROPS");
            for(int a = 0; a < backdropArray.size(); a++)
            {
                JsonObject backdropObject = backdropArray.get(a).getAsJsonObject();
                presenter.backdrops.add(new Image(backdropObject.get("backdrops_path").getAsString()));
            }

            JsonArray posterArray = object.getAsJsonArray("DETAIL_POSTERS");
            for(int a = 0; a < posterArray.size(); a++)
            {
                JsonObject posterObject = posterArray.get(a).getAsJsonObject();
                presenter.posters.add(new Image(posterObject.get("posters_path").getAsString()));
            }

            JsonArray creditArray = object.getAsJsonArray("DETAIL_CREDITS");
            for(int a = 0; a < creditArray.size(); a++)
            {
                JsonObject creditObject = creditArray.get(a).getAsJsonObject();
                // Credit rows are stored in presenter.credits as CastMember objects.
                presenter.credits.add(new CastMember(creditObject.get("credits_character").getAsString(), creditObject.get("credits_name").getAsString(), creditObject.get("credits_path").getAsString()));
            }

            JsonArray commentArray = object.getAsJsonArray("DETAIL_COMMENT");
            for(int a = 0; a < commentArray.size(); a++)
            {
                JsonObject commentObject = commentArray.get(a).getAsJsonObject();
                String message = commentObject.get("comment_message").getAsString();
                String time = commentObject.get("comment_time").getAsString();
                String userName = commentObject.get("user_name").getAsString();
                String userImage = commentObject.get("user_image").getAsString();
                // Comment rows go into comments as Comment objects, with the user's name and
                // image wrapped in a User.
                presenter.comments.add(new Comment(message, time, new User(userName, userImage)));
            }
        } catch (JsonParseException e)
        {
            e.printStackTrace();
        }
        // Runs after the try block whether parsing finished or stopped at a JsonParseException, so
        // it shows whatever the lists hold by then.
        DetailPresenter.showData(presenter);

        ShareButtonsBinding shareButtons = presenter.binding.shareButtons;
        // Each of the five share buttons gets its own ShareAppClickListener built on the same
        // presenter, and they are attached only from onSuccess.
        for (final View view : new View[]{shareButtons.instagram, shareButtons.twitter, shareButtons.facebook, shareButtons.whatsapp, shareButtons.more})
        {
            view.setOnClickListener(new ShareAppClickListener(presenter));
        }
    }
}
