package app.genre;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvovan.movieapplication.config.AppConfig;
import app.media.adapter.MovieListAdapter;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import com.pelvovan.movieapplication.ui.genre.GenrePresenter;

import app.network.api.callback.ResponseListener;
import d.j.e.k_2;
import d.j.e.q;
import d.j.e.v;

/**
 * Fills presenter.movies from the "BENKKSTUDIO" array and may insert native ad rows between the
 * movies.
 */
public class GenreLoader implements ResponseListener
{
    public final GenrePresenter presenter;

    @Override // ResponseListener
    public void onError(String response)
    {
    }

    @Override // ResponseListener
    public void onSuccess(String response)
    {
        try {
            k_2 moviesArray = d.j.b.d.a.v(response).i().r("BENKKSTUDIO");
            // An empty array hides the progress bar and shows the not-found panel; no adapter is
            // attached.
            if (moviesArray.size() == 0) {
                presenter.binding.progressBar.setVisibility(View.GONE);
                presenter.binding.notFound.setVisibility(View.VISIBLE);
            } else {
                for (int i = 0; i < moviesArray.size(); i++) {
                    q moviesObject = moviesArray.q(i).i();
                    // A null or unrecognised adNetwork adds no ad rows.
                    if (AppConfig.adNetwork != null) {
                        if (AppConfig.adNetwork.equals("FACEBOOK")) {
                            // An ad row goes before every fifth movie, but never before the first.
                            // For example, 12 movies with the flag set give ads before movies 5
                            // and 10, so 14 rows.
                            if (i % 5 == 0 && AdState.nativeAdLoaded) {
                                if (i != 0) {
                                    presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                                }
                            }
                        } else if (AppConfig.adNetwork.equals("ADMOB")) {
                            // For ADMOB the check is NativeAdManager.adShown, but the row still
                            // carries AdState.nativeAd.
                            if (i % 5 == 0 && NativeAdManager.adShown) {
                                if (i != 0) {
                                    presenter.movies.add(new MovieItem(1, AdState.nativeAd));
                                }
                            }
                        }
                    }
                    presenter.movies.add(new MovieItem(
                            moviesObject.q("movies_id").c(), 
                            moviesObject.q("movies_cid").c(),
                            moviesObject.q("movies_stream").p(), 
                            moviesObject.q("movies_tmdb").p(),
                            moviesObject.q("movies_genre").p(), 
                            moviesObject.q("movies_type").p(),
                            moviesObject.q("tmdb_backdrop_path").p(), 
                            moviesObject.q("tmdb_budget").p(),
                            moviesObject.q("tmdb_homepage").p(), 
                            moviesObject.q("tmdb_original_language").p(),
                            moviesObject.q("tmdb_original_title").p(), 
                            moviesObject.q("tmdb_overview").p(),
                            moviesObject.q("tmdb_poster_path").p(), 
                            moviesObject.q("tmdb_release_date").p(),
                            moviesObject.q("tmdb_revenue").p(), 
                            moviesObject.q("tmdb_runtime").p(),
                            moviesObject.q("tmdb_vote_average").p(), 
                            moviesObject.q("tmdb_vote_count").p(),
                            moviesObject.q("tmdb_production_countries").p(), 
                            moviesObject.q("tmdb_spoken_languages").p(),
                            0));
                }
                // One column, so each row spans the full width.
                presenter.binding.recyclerView
                                 .setLayoutManager(new GridLayoutManager(presenter.activity, 1));
                presenter.binding.recyclerView
                                 .setAdapter(new MovieListAdapter(presenter.activity, presenter.movies, false));
                presenter.showLoading(false);
            }
        } catch (v e) {
            // After a parse exception no adapter is attached; the not-found panel shows, as for an
            // empty array.
            e.printStackTrace();
            presenter.binding.progressBar.setVisibility(View.GONE);
            presenter.binding.notFound.setVisibility(View.VISIBLE);
        }
    }

    public GenreLoader(GenrePresenter presenter)
    {
        this.presenter = presenter;
    }
}
