/*
 * Feeds a slider widget with MovieItem entries. Each slide inflates one image layout, loads the
 * item's backdrop path into it with Picasso, and attaches a SliderItemClickListener built from the
 * adapter and the item. getCount returns the size of the held list, which is read directly.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.MovieItem;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

/**
 * Slider of movie images. Tapping a slide opens that item's detail page.
 */
public class ImageSliderAdapter extends SliderViewAdapter {
    public Activity activity;
    public ArrayList<MovieItem> items;


    public ImageSliderAdapter(Activity activity, ArrayList<MovieItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public SliderHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated against the parent with attachToRoot false, so the slide takes its layout
        // params from the slider's container without being attached twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_slider, parent, false);
        return new SliderHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, int position) {
        SliderHolder holder = (SliderHolder) viewHolder;
        MovieItem item = items.get(position);


        // The image loads from item.backdropPath. It shows the placeholder while loading and the
        // error drawable if loading fails.
        RequestCreator requestCreator = Picasso.get().load(item.backdropPath);
        requestCreator.error(R.drawable.error_image);
        requestCreator.placeholder(R.drawable.placeholder);
        // The backdrop path is passed as given, with no base URL or size prefix, unlike the image
        // loads in the credit and poster adapters.
        requestCreator.into(holder.image, null);

        holder.itemView.setOnClickListener(new SliderItemClickListener(this, item));


    }

    @Override
    public int getCount() {
        return items.size();
    }

    public class SliderHolder extends SliderViewAdapter.ViewHolder {
        /**
         * Set to the same view passed to super, and onBindViewHolder attaches the click listener
         * to it, so the whole slide responds to taps.
         */
        public View itemView;
        public ImageView image;

        public SliderHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
