/*
 * Paging hook for the series list. When EndlessScrollListener asks for more, it waits one second,
 * clears the adapter's loading flag and calls loadSeries, with no list-type check. Once the
 * adapter holds more than totalPosts items, it only clears the flag.
 */
package app.ui.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvovan.movieapplication.ui.activity.ActivitySeriesList;

import app.ads.EndlessScrollListener;

public class SeriesListScrollListener extends EndlessScrollListener
{
    public final ActivitySeriesList activity;

    public SeriesListScrollListener(ActivitySeriesList activity, LinearLayoutManager manager)
    {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page, int totalItemCount)
    {
        // Uses <=, so exactly totalPosts items still schedules one more fetch.
        if (activity.adapter.items.size() <= activity.totalPosts)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    activity.adapter.setLoaded();
                    activity.loadSeries();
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
