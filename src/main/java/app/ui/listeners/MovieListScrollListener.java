/*
 * Paging hook for the movie list. When EndlessScrollListener asks for more, it waits one second,
 * clears the adapter's loading flag and, for the OTHER list type only, fetches the next movies
 * batch. Once the adapter holds more than totalPosts movies, it only clears the flag.
 */
package app.ui.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

import app.ads.EndlessScrollListener;

public class MovieListScrollListener extends EndlessScrollListener
{
    public final ActivityMovieList activity;

    public MovieListScrollListener(ActivityMovieList activity, LinearLayoutManager manager)
    {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount)
    {
        // Uses <=, so a list holding exactly totalPosts movies, such as 20 of 20, still schedules
        // one more fetch.
        if (activity.adapter.movies.size() <= activity.totalPosts)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    activity.adapter.setLoaded();
                    // Only the movies_all list is paged; a genre list arrives whole.
                    if (ActivityMovieList.listType.equals("OTHER")) {
                        activity.loadMovies(false);
                    }
                }
            }, 1000);
        } else
            activity.adapter.setLoaded();
    }

    @Override
    public void onVerticalScroll(int dy)
    {

    }
}
