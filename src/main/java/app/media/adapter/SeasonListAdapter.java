/*
 * Each SeasonCard's viewType picks its row: 0 gives a season card, anything else a native ad row.
 * A season card loads the poster with Picasso, fills in episode count, season number and the HTML
 * overview, and on tap hands seasonNumber and tmdb to EpisodeActivity through static AppConfig
 * fields. Ad rows use the Facebook layout with the card's own NativeAd when AppConfig.adNetwork is
 * "FACEBOOK", and otherwise a template view fed by NativeAdManager.randomNativeAd; either kind
 * collapses to GONE while its static ready flag is off.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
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
import io.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import app.ads.AdState;
import app.ads.NativeAdManager;
import app.model.SeasonCard;
import com.pelvovan.movieapplication.ui.episode.EpisodeActivity;

import java.util.ArrayList;
import java.util.List;

import uc.benkkstudio.ratingbar.FlexibleRatingBar;

/**
 * Lists seasons as rows with native ad rows mixed in.
 */
public class SeasonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Read by index on every bind and count, so each card's viewType must match what it carries:
     * ad rows need an ad when the Facebook network is used.
     */
    public ArrayList<SeasonCard> items;
    /**
     * Copy of the list as it was at construction; later changes to items are not mirrored here.
     */
    public ArrayList<SeasonCard> itemsCopy;

    /**
     * Holder for lsv_item_movie_big; lookups run once per holder and are reused for every season
     * bound into it.
     */
    public class SeasonViewHolder extends RecyclerView.ViewHolder {

        public ImageView seasonImage;
        public TextView seasonTitle;
        public TextView seasonDescription;
        public CircleView shapeView;
        public TextView episodeNumber;
        public TextView episodeCountText;
        public TextView releaseDateText;

        public SeasonViewHolder(@NonNull View itemView) {
            super(itemView);
            seasonImage = itemView.findViewById(R.id.item_movie_image);
            seasonTitle = itemView.findViewById(R.id.item_movie_title);
            FlexibleRatingBar itemMovieRatingBar;
            itemMovieRatingBar = itemView.findViewById(R.id.item_movie_rating_bar);
            TextView rating;
            rating = itemView.findViewById(R.id.item_movie_rating);
            seasonDescription = itemView.findViewById(R.id.item_movie_description);
            shapeView = itemView.findViewById(R.id.shape_episode);
            episodeNumber = itemView.findViewById(R.id.episode_number);
            // The episode badge is always shown in this layout.
            shapeView.setVisibility(View.VISIBLE);

            // The layout's director and time views are reused here for the episode count and the
            // release date.
            episodeCountText = itemView.findViewById(R.id.item_movie_director);
            releaseDateText = itemView.findViewById(R.id.item_movie_time);
        }
    }

    public SeasonListAdapter(Activity activity, ArrayList<SeasonCard> items) {
        this.activity = activity;
        // Held by reference, so the caller's changes to this list change what the adapter shows.
        this.items = items;

        // addAll copies the references, so both lists share the same SeasonCard objects; edits to
        // a card show in both.
        itemsCopy = new ArrayList<>();
        itemsCopy.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Counts ad rows as well as seasons, since both live in the one list.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The card's viewType field is the view type: 0 is a season row and any other value is an
        // ad row.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // view type 0 is a season row, anything else is a native ad row
        if (viewType == 0) {
            // Inflated against the parent without attaching, so RecyclerView gets list layout
            // params and attaches the row itself.
            View seasonView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_movie_big, parent, false);
            viewHolder = new SeasonViewHolder(seasonView);
        } else {
            // The ad layout and holder class follow AppConfig.adNetwork when the holder is
            // created.
            View adView = LayoutInflater.from(parent.getContext()).inflate(
                            AppConfig.adNetwork.equals("FACEBOOK") ?
                            R.layout.lsv_item_native_fb : R.layout.lsv_item_native_big,
                    parent, false);
            // This must pick the holder for the layout inflated just above, since each holder
            // looks up ids from its own layout.
            if (AppConfig.adNetwork.equals("FACEBOOK")) {
                viewHolder = new FacebookAdViewHolder(adView);
            } else {
                viewHolder = new NativeAdViewHolder(adView);
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class, fixed at creation, not the view type of this
        // position.
        if (holder instanceof SeasonViewHolder) {
            SeasonViewHolder seasonViewHolder = (SeasonViewHolder) holder;

            // Final so the click listener below can capture the card bound at this position.
            final SeasonCard season = items.get(position);

                    // The overview is HTML.
                    Picasso picasso = Picasso.get();
                    RequestCreator requestCreator = picasso.load(season.posterPath);
                    // Picasso shows the placeholder while loading and the error image if the
                    // poster fails to load.
                    requestCreator.error(R.drawable.error_image);
                    requestCreator.placeholder(R.drawable.placeholder);
                    // No callback is passed, so load results are not reported back.
                    requestCreator.into(seasonViewHolder.seasonImage, null);

                    seasonViewHolder.episodeNumber.setText(season.episodeCount);
                    // Set on every bind, so a recycled holder always gets the four-line cap.
                    seasonViewHolder.seasonDescription.setMaxLines(4);
                    // For example an episodeCount of 10 gives "Total Episode : 10".
                    seasonViewHolder.episodeCountText.setText(String.format("Total Episode : %s", season.episodeCount));
                    // The release date view is hidden on every bind, so its text is never filled.
                    seasonViewHolder.releaseDateText.setVisibility(View.GONE);
            // Parsed with the one-argument Html.fromHtml, so markup such as <b> shows as styling
            // rather than as raw tags.
            seasonViewHolder.seasonDescription.setText(Html.fromHtml(season.overview));
                    // For example a seasonNumber of 2 gives "Season 2".
                    seasonViewHolder.seasonTitle.setText(String.format("Season %s", season.seasonNumber));

            // A new listener replaces the previous one on each bind, so a recycled row always
            // opens the season it now shows.
            seasonViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The season and series are handed to EpisodeActivity through static AppConfig
                    // fields, so they must be set before startActivity.
                    AppConfig.season = season.seasonNumber;
                    AppConfig.seriesTmdb = season.tmdb;
                    activity.startActivity(new Intent(activity, EpisodeActivity.class));
                }
            });


        } else {
            // The cast below only holds if AppConfig.adNetwork has the same value as when the
            // holder was created. Changing it while this adapter lives throws ClassCastException.
            if (AppConfig.adNetwork.equals("FACEBOOK")) {

                // A static flag read at bind time, so all Facebook ad rows are shown or hidden
                // together.
                if (AdState.nativeAdLoaded) {
                    // Each Facebook ad row carries its own NativeAd in the card's ad field.
                    NativeAd nativeAdFB = items.get(position).ad;
                    FacebookAdViewHolder nativeAdViewHolderFB = (FacebookAdViewHolder) holder;
                    nativeAdViewHolderFB.rootView.setVisibility(View.VISIBLE);

                    // Clears views left in the ad choices container by an earlier bind of this
                    // recycled holder.
                    nativeAdViewHolderFB.adChoicesContainer.removeAllViews();

                    // Create native UI using the ad metadata.
                    nativeAdViewHolderFB.adTitle.setText(nativeAdFB.getAdvertiserName());
                    nativeAdViewHolderFB.adBody.setText(nativeAdFB.getAdBodyText());
                    nativeAdViewHolderFB.socialContext.setText(nativeAdFB.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when an ad has no call to action.
                    nativeAdViewHolderFB.callToAction.setVisibility(nativeAdFB.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdViewHolderFB.callToAction.setText(nativeAdFB.getAdCallToAction());
                    nativeAdViewHolderFB.sponsoredLabel.setText(nativeAdFB.getSponsoredTranslation());
                    // Only these three views open the ad when tapped.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdViewHolderFB.callToAction);
                    clickableViews.add(nativeAdViewHolderFB.adMedia);
                    clickableViews.add(nativeAdViewHolderFB.adIcon);
                    // The clickable list tells the SDK which of the passed views trigger the ad's
                    // click.
                    nativeAdFB.registerViewForInteraction(
                            nativeAdViewHolderFB.callToAction,
                            nativeAdViewHolderFB.adMedia,
                            nativeAdViewHolderFB.adIcon,
                            clickableViews);
                } else {
                    FacebookAdViewHolder nativeAdViewHolderFB = (FacebookAdViewHolder) holder;
                    // GONE keeps the row at its position while giving it no height.
                    nativeAdViewHolderFB.rootView.setVisibility(View.GONE);
                }

            } else {
                // This is the static flag NativeAdFailureListener clears when a native ad load
                // fails.
                if (NativeAdManager.adReady) {


                    NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                    nativeAdViewHolder.rootView.setVisibility(View.VISIBLE);
                    // This is called again on every bind, so a recycled row shows whatever ad it
                    // returns at that moment.
                    nativeAdViewHolder.templateView.setNativeAd(NativeAdManager.randomNativeAd());

                } else {
                    NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                    // With no ad ready, the row stays in the list but takes no space.
                    nativeAdViewHolder.rootView.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Holder for lsv_item_native_big: the TemplateView that shows the ad and the LinearLayout
     * whose visibility shows or hides the row.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public TemplateView templateView;
        public LinearLayout rootView;

        public NativeAdViewHolder(@NonNull View itemView) {
            super(itemView);
            templateView = itemView.findViewById(R.id.native_view);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }


    /**
     * Holder for lsv_item_native_fb; that layout's root_view is a CardView, while the template
     * layout uses the same id for a LinearLayout.
     */
    public class FacebookAdViewHolder extends RecyclerView.ViewHolder {

        public MediaView adIcon;
        public TextView adTitle;
        public TextView sponsoredLabel;
        public LinearLayout adChoicesContainer;
        public MediaView adMedia;
        public TextView socialContext;
        public TextView adBody;
        public Button callToAction;
        public CardView rootView;

        public FacebookAdViewHolder(@NonNull View itemView) {
            super(itemView);
            adIcon = itemView.findViewById(R.id.native_ad_icon);
            adTitle = itemView.findViewById(R.id.native_ad_title);
            sponsoredLabel = itemView.findViewById(R.id.native_ad_sponsored_label);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            adMedia = itemView.findViewById(R.id.native_ad_media);
            socialContext = itemView.findViewById(R.id.native_ad_social_context);
            adBody = itemView.findViewById(R.id.native_ad_body);
            callToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            rootView = itemView.findViewById(R.id.root_view);
        }
    }

}
