/*
 * Shows one row per trailer. Each bound row loads a thumbnail through Picasso from YouTube's
 * thumbnail address for the trailer key, with placeholder and error drawables. It also attaches a
 * TrailerClickListener that starts the YouTube player through this adapter's context. The trailers
 * list is stored as passed, and getItemCount follows its size.
 */
package app.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelvovan.movieapplication.R;
import app.ads.AppState;
import app.model.YoutubeTrailer;

import java.util.ArrayList;

/**
 * Grid of YouTube trailer thumbnails, one per YoutubeTrailer, whose key is a video id.
 */
public class TrailerAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows and, through TrailerClickListener, to start the player activity.
     */
    public Context context;
    public ArrayList<YoutubeTrailer> trailers;

    public TrailerAdapter(Context context, ArrayList<YoutubeTrailer> trailers) {
        this.context = context;
        this.trailers = trailers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout params from XML are not applied
        // against the RecyclerView.
        View view = View.inflate(context, R.layout.lsv_item_trailer, null);
        return new TrailerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TrailerViewHolder trailerViewHolder = (TrailerViewHolder) holder;

        final YoutubeTrailer trailer = trailers.get(position);

        Picasso picasso = Picasso.get();
        // The format string has a single %s, filled by trailer.key; a key "abc123" gives the
        // hqdefault.jpg path under vi/abc123/.
        RequestCreator requestCreator =
                picasso.load(String.format("https://img.youtube.com/vi/%s/hqdefault.jpg",
                        trailer.key, AppState.streamUrl));
        // Error and placeholder are set on the same RequestCreator before into() starts the load.
        requestCreator.error(R.drawable.error_image);
        requestCreator.placeholder(R.drawable.placeholder);
        // A null callback means the adapter gets no notice of success or failure.
        requestCreator.into(trailerViewHolder.thumbnail, null);
        // A new listener on each bind ties the click to the trailer now at this position.
        trailerViewHolder.itemView.setOnClickListener(new TrailerClickListener(this, trailer));
    }

    @Override
    public int getItemCount() {
        return trailers.size();
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;

        public TrailerViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.item_trailer_image);
        }
    }
}
