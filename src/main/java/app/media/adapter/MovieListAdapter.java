/*
 * Renders a paged movie list in which movie rows, ad rows and progress rows share one backing
 * list. getItemViewType passes each item's viewType to onCreateViewHolder, which picks the layout
 * and holder class, and onBindViewHolder then dispatches on the holder's class. The ad layout
 * depends on AppConfig.adNetwork, and whether an ad slot is shown is decided at each bind from
 * shared ad state. Clicking a movie stores its id in AppState.movieId before starting
 * DetailActivity. setLoaded removes progress rows once a page has arrived.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.detail.DetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.model.MovieItem;
import com.pelvovan.movieapplication.config.AppConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import uc.benkkstudio.ratingbar.FlexibleRatingBar;

/**
 * Movie list with inline ad slots and a progress row. MovieItem.viewType selects the row: 0 is a
 * movie, 1 a native ad, and any other value a progress row.
 */
public class MovieListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public ArrayList<MovieItem> movies;
    /**
     * This is a snapshot of the movies present at construction. Later inserts into or removals
     * from movies do not change it.
     */
    public ArrayList<MovieItem> allMovies;
    /**
     * This flag picks the small or big movie layout, and it also decides whether the description,
     * genres and release date are bound.
     */
    public boolean smallLayout;

    public MovieListAdapter(Activity activity, ArrayList<MovieItem> movies, boolean smallLayout) {
        this.activity = activity;
        this.movies = movies;
        this.smallLayout = smallLayout;
        allMovies = new ArrayList<>();
        allMovies.addAll(movies);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's raw viewType is returned, so onCreateViewHolder receives exactly that field
        // for this position.
        return movies.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            // Passing the parent with attachToRoot false lets the item's layout params come from
            // the RecyclerView without attaching the view here.
            View movieView = LayoutInflater.from(parent.getContext()).inflate(smallLayout ? R.layout.lsv_item_movie_small : R.layout.lsv_item_movie_big, parent, false);
            viewHolder = new MovieViewHolder(movieView);
        } else if (viewType == 1) {
            // The layout and the holder class are both chosen by the same adNetwork test. Change
            // them together so each holder always looks up its views in the layout it was built
            // for.
            @SuppressLint("InflateParams") View adView = LayoutInflater.from(parent.getContext())
                    .inflate(AppConfig.adNetwork.equals("FACEBOOK") ? R.layout.lsv_item_native_fb : R.layout.lsv_item_native_big, parent, false);
            // Any adNetwork value other than "FACEBOOK", including a different letter case, gets
            // the template layout and holder.
            viewHolder = AppConfig.adNetwork.equals("FACEBOOK") ? new FacebookAdViewHolder(adView) : new TemplateAdViewHolder(adView);
        } else {
            @SuppressLint("InflateParams") View progressView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_progress, parent, false);
            viewHolder = new ProgressViewHolder(progressView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class instead of the view type, so each branch casts safely
        // to the holder it checked.
        if (holder instanceof MovieViewHolder) {
            MovieViewHolder viewHolder = (MovieViewHolder) holder;
            final MovieItem movie = movies.get(position);

            // Unlike the live TV rows, the poster path is passed to Picasso exactly as stored,
            // without encoding spaces.
            RequestCreator requestCreator = Picasso.get().load(movie.posterPath);
            requestCreator.error(R.drawable.error_image);
            requestCreator.placeholder(R.drawable.placeholder);
            requestCreator.into(viewHolder.image, null);

            // In the small layout these three text fields are left unset.
            if (!smallLayout) {
                viewHolder.description.setText(movie.overview);
                viewHolder.genresText.setText(String.format("Genres : %s", movie.genre));
                viewHolder.releaseDateText.setText(String.format("Release : %s", movie.releaseDate));
            }

            viewHolder.title.setText(movie.originalTitle);

            try {
                // voteAverage is a string, and halving it maps the score onto the bar, so "7.4"
                // gives 3.7. A non-numeric string throws NumberFormatException, which is caught
                // and logged, and a recycled holder then keeps its previous rating.
                float rating = Float.valueOf(movie.voteAverage);
                viewHolder.ratingBar.setRating((rating) / 2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The raw string is shown even when it could not be parsed for the bar.
            viewHolder.rating.setText(movie.voteAverage);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The movie id is handed over through AppState.movieId before DetailActivity
                    // starts.
                    AppState.movieId = movie.id;
                    activity.startActivity(new Intent(activity, DetailActivity.class));
                }
            });
        } else if (holder instanceof FacebookAdViewHolder) {
            // AdState.nativeAdLoaded is a shared flag. While it is false, every Facebook slot's
            // root card is hidden with GONE.
            if (AdState.nativeAdLoaded) {
                NativeAd nativeAd = movies.get(position).nativeAd;
                FacebookAdViewHolder nativeHolder = (FacebookAdViewHolder) holder;
                nativeHolder.root.setVisibility(View.VISIBLE);

                // Recycled holders could still hold views from an earlier bind, so the ad choices
                // container is cleared first.
                nativeHolder.adChoicesContainer.removeAllViews();

                nativeHolder.title.setText(nativeAd.getAdvertiserName());
                nativeHolder.body.setText(nativeAd.getAdBodyText());
                nativeHolder.socialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE hides the button but keeps its space in the layout, so the card's
                // layout does not shift.
                nativeHolder.callToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeHolder.callToAction.setText(nativeAd.getAdCallToAction());
                nativeHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeHolder.callToAction);
                clickableViews.add(nativeHolder.mediaView);
                clickableViews.add(nativeHolder.icon);
                // The media view and icon are registered as the ad's media and icon views. Only
                // the three views in clickableViews respond to ad clicks.
                nativeAd.registerViewForInteraction(nativeHolder.callToAction, nativeHolder.mediaView, nativeHolder.icon, clickableViews);
            } else {
                FacebookAdViewHolder viewHolder = (FacebookAdViewHolder) holder;
                viewHolder.root.setVisibility(View.GONE);
            }

        } else if (holder instanceof TemplateAdViewHolder) {
            // Template slots draw a random preloaded native ad while NativeAdManager.adReady is
            // set. Otherwise the slot is hidden.
            if (NativeAdManager.adReady) {
                TemplateAdViewHolder viewHolder = (TemplateAdViewHolder) holder;
                viewHolder.root.setVisibility(View.VISIBLE);
                // A random preloaded ad is picked on every bind, so the same slot can show a
                // different ad after it is rebound.
                viewHolder.adView.setNativeAd(NativeAdManager.randomNativeAd());
            } else ((TemplateAdViewHolder) holder).root.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Removes every item whose viewType is 2, notifying one removal at a time.
     * notifyItemRangeRemoved receives i before the decrement, and the decrement makes the loop
     * test the item that shifted into slot i. For [movie, progress, progress], index 1 is removed,
     * i returns to 1, and the second progress row is removed too.
     */
    public void removeProgressItems() {
        for (int i = 0; i < movies.size(); i++) {
            if (movies.get(i).viewType == 2) {
                movies.remove(i);
                notifyItemRangeRemoved(i--, 1);
            }
        }
    }

    /**
     * Ends a page load: drops the footer progress row.
     */
    public void setLoaded() {
        // Ending a page load only removes the progress rows; movies already in the list are
        // untouched.
        removeProgressItems();
    }

    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

        public MediaView icon;
        public TextView title;
        public TextView sponsoredLabel;
        public LinearLayout adChoicesContainer;
        public MediaView mediaView;
        public TextView socialContext;
        public TextView body;
        public Button callToAction;

        public CardView root;

        public FacebookAdViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.native_ad_icon);
            title = itemView.findViewById(R.id.native_ad_title);
            sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);

            mediaView = itemView.findViewById(R.id.native_ad_media);
            socialContext = itemView.findViewById(R.id.native_ad_social_context);
            body = itemView.findViewById(R.id.native_ad_body);
            callToAction = itemView.findViewById(R.id.native_ad_call_to_action);

            root = itemView.findViewById(R.id.root_view);
        }
    }

    /**
     * The holder for non-Facebook ads. root is shown or hidden on each bind, depending on
     * NativeAdManager.adReady.
     */
    public class TemplateAdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView adView;
        public LinearLayout root;

        public TemplateAdViewHolder(View view) {
            super(view);

            adView = view.findViewById(R.id.native_view);
            root = view.findViewById(R.id.root_view);
        }
    }

    /**
     * Progress rows bind no data, so this holder keeps no view references.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView rating;
        public FlexibleRatingBar ratingBar;
        public TextView description;
        public TextView genresText;
        public TextView releaseDateText;

        public MovieViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_movie_image);
            title = itemView.findViewById(R.id.item_movie_title);
            ratingBar = itemView.findViewById(R.id.item_movie_rating_bar);
            rating = itemView.findViewById(R.id.item_movie_rating);
            description = itemView.findViewById(R.id.item_movie_description);
            genresText = itemView.findViewById(R.id.item_movie_director);
            releaseDateText = itemView.findViewById(R.id.item_movie_time);
        }
    }
}
