/*
 * Lists an item's images in one of two layouts, chosen by mode: 0 inflates the poster row and any
 * other value inflates the backdrop row. Each bind loads the image from a base URL, the second
 * poster size and the image path, passing a PosterLoadListener callback. It also sets a tap
 * listener that opens a paging dialog at that position. The nested DownloadProgressFormatter gives
 * the dialog's progress indicator a fixed label, and movieName is kept for naming downloaded
 * files.
 */
package app.media.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.pelvovan.movieapplication.R;

import app.ads.AppState;
import app.model.Image;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class PosterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<Image> images;
    public String movieName;
    /**
     * PosterDialogClickListener also reads this field to pick its dialog layout, so both classes
     * follow the same zero-versus-other rule.
     */
    public int mode = 0;

    public PosterAdapter(Activity activity, ArrayList<Image> images, String movieName, int mode) {
        this.activity = activity;
        this.images = images;
        this.movieName = movieName;
        this.mode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (mode == 0) {
            view = View.inflate(activity, R.layout.lsv_item_detail_posters, null);
        } else {
            view = View.inflate(activity, R.layout.lsv_item_detail_backdrops, null);
        }

        return new PosterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PosterHolder posterHolder = (PosterHolder) holder;
        Image image = images.get(position);

        RequestCreator requestCreator = Picasso
                .get()
                .load("https://image.tmdb.org/t/p/" + AppState.ImageSizes.posterSizes[1] + image.path);
        // The size comes from posterSizes in both modes, which therefore needs at least two
        // entries.
        requestCreator.error(R.drawable.error_image);
        requestCreator.placeholder(R.drawable.placeholder);
        requestCreator.into(posterHolder.image, new PosterLoadListener(this));

        // The position is captured at bind time. The dialog pages through the whole images list
        // starting there.
        posterHolder.itemView.setOnClickListener(new PosterDialogClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class PosterHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PosterHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_image);
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    public final class DownloadProgressFormatter implements CircularProgressIndicator.ProgressTextAdapter {

        @Override
        public String formatText(double progress) {

            // Ignores the progress value and always returns the same text, so the indicator never
            // shows a number.
            return "Downloading..";
        }
    }
}
