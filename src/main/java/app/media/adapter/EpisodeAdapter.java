/*
 * Each Episode's viewType picks its row: 0 builds an episode card, any other value an ad slot.
 * Tapping a card clears AppState.videos and sends a series_stream request whose reply goes to
 * StreamListCallback with this adapter, which then calls showStreamDialog to list the collected
 * streams in a full-screen dialog. Ad slots are shown or hidden on each bind from static flags,
 * AdState.nativeAdLoaded for the Facebook layout and NativeAdManager.adReady for the template
 * layout, so every slot follows the same flag.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import io.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.pelvovan.movieapplication.R;

import java.util.ArrayList;

import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.model.Episode;
import com.pelvovan.movieapplication.config.AppConfig;
import app.network.api.ApiRequest;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import uc.benkkstudio.ratingbar.FlexibleRatingBar;

/**
 * Adapter over Episode items. Type 0 is an episode card. Any other type is an ad slot, and its
 * layout depends on the configured ad network.
 */
public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Held by reference; its size gives the row count and each item's viewType the holder type, so
     * the two must agree for every position.
     */
    public ArrayList<Episode> episodes;

    public EpisodeAdapter(Activity activity, ArrayList<Episode> episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    /**
     * Opens a full-screen dialog listing whatever AppState.videos holds. It must run after that
     * list has been filled, as StreamListCallback does before calling it.
     */
    public static void showStreamDialog(EpisodeAdapter adapter ) {
        Dialog dialog = new Dialog(adapter.activity, R.style.FullDialog);
        LayoutInflater inflater = adapter.activity.getLayoutInflater();
        // Inflated without a parent, since the dialog has none yet; setContentView then attaches
        // it to the dialog window.
        View view = inflater.inflate(R.layout.dialog_stream_url, null);
        dialog.setContentView(view);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // A grid with one column behaves as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.activity, 1));
        // The adapter is handed the list AppState.videos points to now; the next tap on a card
        // points that static at a new list, so an open dialog keeps the streams it was given.
        ServerListAdapter serverListAdapter = new ServerListAdapter(adapter.activity, AppState.videos, "DETAIL_SERIES");
        recyclerView.setAdapter(serverListAdapter);

        dialog.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored viewType unchanged; onCreateViewHolder treats only 0 as an episode.
        return episodes.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // Every nonzero type goes to the ad branch. That branch builds FacebookAdViewHolder for
        // "FACEBOOK" and TemplateAdViewHolder for any other network.
        if (viewType == 0) {
            // Inflated against the parent without attaching, so the row gets layout params from
            // the list and RecyclerView attaches it itself.
            View episodeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_movie_small, parent, false);
            viewHolder = new EpisodeViewHolder(episodeView);
        } else {
            // The network check runs when the holder is created, so a holder's layout and class
            // stay fixed even if AppConfig.adNetwork changes later.
            @SuppressLint("InflateParams") View adView = LayoutInflater.from(parent.getContext())
                    .inflate(AppConfig.adNetwork.equals("FACEBOOK") ? R.layout.lsv_item_native_fb : R.layout.lsv_item_native_big, parent, false);
            viewHolder = AppConfig.adNetwork.equals("FACEBOOK") ? new FacebookAdViewHolder(adView) : new TemplateAdViewHolder(adView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder's class; ad holders then go by the current
        // AppConfig.adNetwork, which must equal its value at creation or the casts below throw
        // ClassCastException.
        if (holder instanceof EpisodeViewHolder) {
            EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
            Episode episode = episodes.get(position);

            // stillPath holds the image URL and voteAverage the numeric rating text.
            RequestCreator requestCreator = Picasso.get().load(episode.stillPath);
            // Picasso shows the placeholder while loading and swaps in the error image if the load
            // fails.
            requestCreator.error(R.drawable.error_image);
            requestCreator.placeholder(R.drawable.placeholder);
            // A null callback means success or failure is not reported back to this adapter.
            requestCreator.into(viewHolder.image, null);

            viewHolder.title.setText(episode.title);
            // The rating is halved for the bar, so "7.4" shows 3.7 stars. A non-numeric value
            // throws NumberFormatException, and nothing here catches it.
            viewHolder.ratingBar.setRating(Float.valueOf(episode.voteAverage) / 2);
            // The label keeps the raw value, so a row shows the text 7.4 beside 3.7 stars.
            viewHolder.rating.setText(episode.voteAverage);

            // A new listener is set on every bind, replacing the one left by the holder's previous
            // position, and it reads this bind's episode when tapped.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is replaced before the request because the callback only appends to
                    // it. Otherwise streams from an earlier tap would also appear in the dialog.
                    AppState.videos = new ArrayList<>();
                    JsonObject params = new JsonObject();

                    // Request keys as sent: tmdb goes as series_tmdb, title as the episode id, and
                    // season as the season id.
                    params.addProperty("method_name", "series_stream");
                    params.addProperty("series_tmdb", episode.tmdb);
                    params.addProperty("video_episode_Id", episode.title);
                    params.addProperty("video_sesion_id", episode.season);

                    // StreamListCallback handles the response and opens the stream dialog on
                    // success.
                    new ApiRequest(activity, "https://backend.example/api", params, new StreamListCallback(EpisodeAdapter.this),
                            0, null);
                }
            });


        } else if (AppConfig.adNetwork.equals("FACEBOOK")) {
            // Read on every bind, so slots bound before the flag turns on stay hidden until they
            // are bound again.
            if (AdState.nativeAdLoaded) {
                // items of this list carry no native ad
                NativeAd nativeAd = null;
                FacebookAdViewHolder nativeHolder = (FacebookAdViewHolder) holder;
                nativeHolder.adCard.setVisibility(View.VISIBLE);

                // Clears views an earlier bind of this recycled holder added before a fresh
                // MediaView goes in.
                nativeHolder.adChoicesContainer.removeAllViews();
                MediaView mediaView = new MediaView(activity, null, 0);
                nativeHolder.adChoicesContainer.addView(mediaView);

                nativeHolder.title.setText(nativeAd.getAdvertiserName());
            } else {
                FacebookAdViewHolder viewHolder = (FacebookAdViewHolder) holder;
                // GONE keeps the slot in the list at its position but gives it no height.
                viewHolder.adCard.setVisibility(View.GONE);
            }

        } else {

            // This is the static flag NativeAdFailureListener clears when a native ad load fails.
            if (NativeAdManager.adReady) {
                TemplateAdViewHolder viewHolder = (TemplateAdViewHolder) holder;
                viewHolder.rootView.setVisibility(View.VISIBLE);
                // Template slots draw a random preloaded native ad while NativeAdManager.adReady
                // is set.
                viewHolder.adView.setNativeAd(NativeAdManager.randomNativeAd());
            } else {
                TemplateAdViewHolder listViewHolder = (TemplateAdViewHolder) holder;
                // Hidden with GONE, so the slot takes no space until a later bind finds an ad
                // ready.
                listViewHolder.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts ad slots as well as episodes, since both live in the same list.
        return episodes.size();
    }

    /**
     * Holder for the Facebook native ad layout. adCard is the root card, hidden when no ad has
     * loaded.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once by its id in lsv_item_native_fb, so binds reuse the
         * references.
         */
        MediaView icon;
        TextView title;
        TextView sponsoredLabel;
        LinearLayout adChoicesContainer;
        MediaView mediaView;
        TextView socialContext;
        TextView body;
        Button callToAction;
        public CardView adCard;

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

            adCard = itemView.findViewById(R.id.root_view);
        }
    }

    /**
     * Holder for the non-Facebook native template layout.
     */
    public class TemplateAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * The template view from lsv_item_native_big that receives the native ad on bind.
         */
        public TemplateView adView;
        /**
         * Outer layout, found by the same root_view id the Facebook layout uses for a CardView;
         * its visibility shows or hides the whole slot.
         */
        public LinearLayout rootView;

        public TemplateAdViewHolder(View view) {
            super(view);

            adView = view.findViewById(R.id.native_view);

            rootView = view.findViewById(R.id.root_view);
        }
    }

    /**
     * Episode card holder. Its root layout params are replaced in code, so the XML width and height
     * of the root do not apply.
     */
    public class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout root;
        public TextView title;
        public TextView rating;
        public ImageView image;
        public FlexibleRatingBar ratingBar;

        public EpisodeViewHolder(View itemView) {
            super(itemView);

            // Lookups run once per holder, so every episode bound into it reuses these references.
            image = itemView.findViewById(R.id.item_movie_image);
            title = itemView.findViewById(R.id.item_movie_title);
            ratingBar = itemView.findViewById(R.id.item_movie_rating_bar);
            rating = itemView.findViewById(R.id.item_movie_rating);
            TextView description = itemView.findViewById(R.id.item_movie_description);

            CircleView circle = itemView.findViewById(R.id.shape_episode);
            TextView episode = itemView.findViewById(R.id.episode_number);

            // The layout's root_view must be a ConstraintLayout, or this assignment throws
            // ClassCastException.
            root = itemView.findViewById(R.id.root_view);
            // Full row width, height sized to content.
            root.setLayoutParams(new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

}
