/*
 * Shows genre names as cards. Each card gets a random opaque background colour every time it is
 * bound, and taps go to a GenreClickListener that holds the adapter and the bound position.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import java.util.ArrayList;
import java.util.Random;

public class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<String> genres;


    public GenreAdapter(Activity activity, ArrayList<String> genres) {
        this.activity = activity;
        this.genres = genres;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Because the parent is null, the root's layout size attributes are not applied.
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.lsv_item_big_genre, null);

        return new GenreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GenreHolder genreHolder = (GenreHolder) holder;
        genreHolder.titleView.setText(genres.get(position));

        // A fresh Random on every bind means a row scrolled away and back will usually get a
        // different colour.
        Random rnd = new Random();
        // Alpha is fixed at 255, and each channel is drawn from 0 to 255 inclusive, since
        // nextInt(256) excludes 256.
        int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        genreHolder.card.setCardBackgroundColor(color);

        // The listener stores the position rather than the name and reads genres at click time, so
        // that index must still exist when the card is tapped.
        genreHolder.itemView.setOnClickListener(new GenreClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public static class GenreHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView titleView;

        public GenreHolder(@NonNull View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.card_header);
            titleView = itemView.findViewById(R.id.item_genre_title);
        }
    }
}
