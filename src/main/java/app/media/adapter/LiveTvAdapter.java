/*
 * Binds live TV channel items to rows showing a Picasso-loaded image and the channel name, with a
 * click listener built from the adapter and the channel. Rows read from channels, while
 * channelsCopy is a separate list filled once with the same items at construction. The compact
 * flag is set only by the three-argument constructor and stays false otherwise. Each view holder
 * reads it in its own constructor to shrink the card, so it must be set before the first holder is
 * created.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

import app.model.LiveTvItem;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class LiveTvAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public boolean compact;
    public ArrayList<LiveTvItem> channels;
    /**
     * Adding to or removing from channels after construction does not change this list, because it
     * is a separate ArrayList filled once from channels.
     */
    public ArrayList<LiveTvItem> channelsCopy;

    public LiveTvAdapter(Activity activity, ArrayList<LiveTvItem> channels) {
        this.activity = activity;
        this.channels = channels;
        channelsCopy = new ArrayList<>();
        this.channelsCopy.addAll(channels);
    }

    public LiveTvAdapter(Activity activity, ArrayList<LiveTvItem> channels, boolean compact) {
        this.activity = activity;
        this.channels = channels;
        this.compact = compact;
        channelsCopy = new ArrayList<>();
        this.channelsCopy.addAll(channels);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")

        View view = View.inflate(activity, R.layout.lsv_item_live_tv, null);

        return new LiveTvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        LiveTvViewHolder viewHolder = (LiveTvViewHolder) holder;
        LiveTvItem channel = channels.get(position);
        // Only spaces in the image URL are percent-encoded, so "a b.png" is requested as
        // "a%20b.png"; every other character is left as it is.
        RequestCreator requestCreator = Picasso.get().load(channel.imageUrl.replace(" ", "%20"));
        requestCreator.error(R.drawable.error_image);
        requestCreator.placeholder(R.drawable.placeholder);
        // Picasso shows the placeholder while loading and the error drawable if the load fails; no
        // callback is passed.
        requestCreator.into(viewHolder.image, null);
        viewHolder.title.setText(channel.name);

        viewHolder.itemView.setOnClickListener(new LiveTvClickListener(this, channel));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * This is an inner, non-static class so that its constructor can read the adapter's compact
     * field.
     */
    public class LiveTvViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;
        public CardView card;

        public LiveTvViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_live_image);
            title = itemView.findViewById(R.id.item_live_title);
            card = itemView.findViewById(R.id.card_item_movie_image);
            if (compact) {
                // In compact mode the card takes full width and a fixed height of 400 pixels.
                // These new params replace the card's existing layout params, and the item gets 10
                // pixels of padding on every side.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400);
                card.setLayoutParams(params);
                itemView.setPadding(10, 10, 10, 10);
            }
        }
    }
}
