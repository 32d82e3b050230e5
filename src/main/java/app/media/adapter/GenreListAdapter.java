/*
 * Shows a list of genre strings as cards, each bound to its genre text and a random opaque
 * background color, with a click listener built from this adapter and the row position. Item views
 * are inflated from the activity, and each holder caches the title and card views so binding does
 * not search the view tree again.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import java.util.ArrayList;
import java.util.Random;

public class GenreListAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<String> genres;

    public GenreListAdapter(Activity activity, ArrayList<String> genres) {
        this.activity = activity;
        this.genres = genres;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means no parent supplies layout params for the item's root
        // view; the lint warning for that is suppressed here.
        @SuppressLint("InflateParams") View view
                = View.inflate(activity, R.layout.lsv_item_genre_list, null);

        return new GenreListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        GenreListViewHolder viewHolder = (GenreListViewHolder) holder;
        String genre = genres.get(position);
        viewHolder.title.setText(genre);

        // A new Random is made on every bind, so a row gets a new color each time it is rebound,
        // for example after scrolling out and back into view.
        Random rnd = new Random();
        // Alpha 255 keeps the card opaque, and nextInt(256) gives each channel a value from 0 to
        // 255 inclusive.
        @ColorInt final int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        viewHolder.card.setCardBackgroundColor(color);

        // The listener is given the position as it was at bind time, not a value looked up later
        // when the click happens.
        viewHolder.itemView.setOnClickListener(new GenreListClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public static class GenreListViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CardView card;

        public GenreListViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.card_header);
            title = itemView.findViewById(R.id.item_genre_title);
        }
    }
}
