package app.ads;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager manager) {
        layoutManager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Runs on every scroll event, before and regardless of the paging checks below.
        onVerticalScroll(dy);

        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // the list shrank, e.g. after a refresh: start counting pages again
        if (totalItemCount < previousTotal) {
            this.currentPage = 0;
            this.previousTotal = totalItemCount;
            // An empty list re-arms loading, so the first batch to arrive is recorded as the new
            // baseline rather than triggering a load.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // Loading clears only once the count grows past the last baseline, which blocks repeat
        // requests while a page is still outstanding.
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }

        // Fires near the end of the list. For example, with 20 items and a last visible position
        // of 19, page 1 is requested.
        if (!loading && totalItemCount <= (lastVisibleItem + 1)) {
            currentPage++;

            onLoadMore(currentPage, totalItemCount);

            loading = true;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    public abstract void onLoadMore(int page, int totalItemCount);

    public abstract void onVerticalScroll(int dy);
}
