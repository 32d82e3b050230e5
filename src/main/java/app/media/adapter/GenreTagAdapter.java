/*
 * The caller's array is kept as given and read by index at bind time; each new holder inflates
 * lsv_item_genre and caches its title view for later binds.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

/**
 * Shows a fixed array of genre names, one text row each, with no click handling.
 */
public class GenreTagAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * Held by reference, so replacing an element changes what the next bind shows; the adapter is
     * not told of it.
     */
    public String[] genres;

    public GenreTagAdapter(Activity activity, String[] genres) {
        this.activity = activity;
        this.genres = genres;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout_ attributes on the row's root view are not applied.
        @SuppressLint("InflateParams")

        View view = View.inflate(activity, R.layout.lsv_item_genre , null);

        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates GenreViewHolder.
        GenreViewHolder viewHolder = (GenreViewHolder) holder;
        String genre = genres[position];

        viewHolder.titleView.setText(genre);
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length, so the array must not be null.
        return genres.length;
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter instance.
     */
    public class GenreViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public GenreViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_genre_title);
        }
    }
}
