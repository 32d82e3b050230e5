/*
 * Feeds a RecyclerView from a shared list of SeriesCard objects, where each card's viewType picks
 * one of three row kinds: series poster rows, native ad rows and loading rows. getItemViewType
 * passes viewType straight to onCreateViewHolder, which picks a layout and a holder class.
 * onBindViewHolder then branches on the holder's class rather than on the view type. Ad rows read
 * global ad state (AppConfig.adNetwork, AdState.nativeAdLoaded, NativeAdManager.adReady) and are
 * hidden when no ad is ready. A page load is closed with setLoaded, which strips loading rows from
 * the list and sends a notification for each removal.
 */
package app.media.adapter;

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
import io.github.florent37.shapeofview.shapes.CircleView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.config.AppConfig;
import app.ads.AdState;
import app.ads.AppState;
import app.ads.NativeAdManager;
import app.model.SeriesCard;
import com.pelvovan.movieapplication.ui.ixvania.IxvaNiaActivity;

import java.util.ArrayList;
import java.util.List;

import uc.benkkstudio.ratingbar.FlexibleRatingBar;

/**
 * Series list with ad and loading rows mixed in. The card's index field picks the row
 * kind: 0 is a series, 1 is an ad, and anything else is a loading row.
 */
public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chooses the small or big row layout. Description, episode count and release date are filled
     * only in the big one.
     */
    public boolean smallLayout;

    /**
     * Used to start IxvaNiaActivity from a tapped row and to build the ad choices MediaView.
     */
    public Activity activity;
    /**
     * Backing list for every row. Adapter positions index straight into it, so any add or remove
     * must be followed by the matching notify call.
     */
    public ArrayList<SeriesCard> items;
    /**
     * Copy of the list as it was at construction; later changes to items are not mirrored here.
     */
    public ArrayList<SeriesCard> itemsCopy;

    /**
     * Views of one series row. episodeCountText and releaseDateText are found under the movie
     * layout's director and time ids.
     */
    public class SeriesViewHolder extends RecyclerView.ViewHolder {

        public ImageView seriesImage;
        public TextView seriesTitle;
        public FlexibleRatingBar ratingBar;
        public TextView rating;
        public TextView description;
        public CircleView shapeView;
        public TextView episodeNumber;
        public TextView episodeCountText;
        public TextView releaseDateText;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            seriesImage = itemView.findViewById(R.id.item_movie_image);
            seriesTitle = itemView.findViewById(R.id.item_movie_title);
            ratingBar = itemView.findViewById(R.id.item_movie_rating_bar);
            rating = itemView.findViewById(R.id.item_movie_rating);
            description = itemView.findViewById(R.id.item_movie_description);
            shapeView = itemView.findViewById(R.id.shape_episode);
            episodeNumber = itemView.findViewById(R.id.episode_number);
            // The season badge is made visible on every series row, and onBindViewHolder fills its
            // episodeNumber text with seasonCount.
            shapeView.setVisibility(View.VISIBLE);

            episodeCountText = itemView.findViewById(R.id.item_movie_director);
            releaseDateText = itemView.findViewById(R.id.item_movie_time);
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View progressView) {
            super(progressView);
        }
    }

    /**
     * Drops loading rows (index 2) from the list and notifies each removal on its own, so the
     * RecyclerView stays in step with the list.
     */
    public void removeProgressItems() {
        // view type 2 marks a loading row
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).viewType == 2){
                items.remove(index);
                // Post-decrement notifies the removed position, then steps index back so the item
                // that slid into that slot is checked too. With viewTypes [0, 2, 2], index 1 is
                // removed and notified and drops to 0; the loop raises it to 1, and the second
                // loading row, now at 1, is removed as well.
                notifyItemRangeRemoved(index--, 1);
            }
        }
    }

    /**
     * Ends a page load: drops the footer progress row.
     */
    public void setLoaded() {
        // With no loading row present the loop removes nothing and sends no notifications.
        removeProgressItems();
    }

    /**
     * smallLayout is read both when holders are created and when they are bound, and the two reads
     * must agree, since the big-layout fields are filled only when it is false.
     */
    public SeriesListAdapter(Activity activity, ArrayList<SeriesCard> items, boolean smallLayout) {
        this.activity = activity;
        // Held by reference, so the caller's changes to this list change what the adapter shows.
        this.items = items;
        this.smallLayout = smallLayout;

        // itemsCopy is a separate ArrayList holding the same SeriesCard objects. Edits to a card
        // show in both lists, while adds and removes on items do not.
        itemsCopy = new ArrayList<>();
        itemsCopy.addAll(items);
    }

    @Override
    public int getItemCount() {
        // Ad rows and loading rows are counted too, since they are entries of items like any
        // series card.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is a series row, 1 is an ad row and any other value is a loading row; see
        // onCreateViewHolder.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The layout follows smallLayout when the holder is inflated, and a holder's inflated view
        // never changes, so reused holders keep the layout they were made with.
        if (viewType == 0) {
            View seriesView = LayoutInflater.from(parent.getContext())
                    .inflate(smallLayout
                            ? R.layout.lsv_item_movie_small
                            : R.layout.lsv_item_movie_big, parent, false);
            viewHolder = new SeriesViewHolder(seriesView);
        } else if (viewType == 1){
            // The ad layout and holder class follow AppConfig.adNetwork when the holder is
            // created. Binding checks the holder class, so each holder gets the branch that
            // matches it.
            View adView = LayoutInflater.from(parent.getContext()).inflate(
                    AppConfig.adNetwork.equals("FACEBOOK") ?
                            R.layout.lsv_item_native_fb : R.layout.lsv_item_native_big,
                    parent, false);
            if (AppConfig.adNetwork.equals("FACEBOOK")) {
                viewHolder = new FacebookAdViewHolder(adView);
            } else {
                viewHolder = new NativeAdViewHolder(adView);
            }
        } else {
            // Every viewType other than 0 and 1, not just 2, gets a progress row, while
            // removeProgressItems drops only cards whose viewType is 2.
            View progressView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_progress, parent, false);
            viewHolder = new ProgressViewHolder(progressView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A ProgressViewHolder matches none of these branches, so it is left exactly as inflated.
        if (holder instanceof SeriesViewHolder) {
            SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;

            final SeriesCard card = items.get(position);

            // Picasso loads the poster in the background. It shows the placeholder until the load
            // finishes and error_image if the load fails; the null callback means there is no
            // completion hook.
            Picasso picasso = Picasso.get();
            RequestCreator requestCreator = picasso.load(card.posterPath);
            requestCreator.error(R.drawable.error_image);
            requestCreator.placeholder(R.drawable.placeholder);
            requestCreator.into(seriesViewHolder.seriesImage, null);

            if (!smallLayout) {

                seriesViewHolder.description.setText(card.overview);
                // %s prints the string unchanged, so an episodeCount of "8" shows "Episode : 8"
                // and a null value shows "Episode : null".
                seriesViewHolder.episodeCountText.setText(String.format("Episode : %s", card.episodeCount));
                seriesViewHolder.releaseDateText.setText(String.format("Release : %s", card.firstAirDate));
            }


            seriesViewHolder.seriesTitle.setText(card.originalName);
            // voteAverage must be a numeric string on a 10-point scale, halved for the star bar: "7.4"
            // gives 3.7 stars. Text that is not a number throws NumberFormatException.
            seriesViewHolder.ratingBar.setRating(Float.parseFloat(card.voteAverage) / 2);
            // The label shows the 10-point value as is, beside the halved star rating.
            seriesViewHolder.rating.setText(card.voteAverage);

            // seasonCount is a String, so this calls the CharSequence overload of setText, not the
            // one that takes a resource id.
            seriesViewHolder.episodeNumber.setText(card.seasonCount);


            // A new listener is set on every bind and captures this bind's card, replacing the
            // listener left from the holder's earlier use.
            seriesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The series id reaches IxvaNiaActivity through static AppState, so it
                    // must be set before the activity starts.
                    AppState.seriesId = card.id;
                    activity.startActivity(new Intent(activity, IxvaNiaActivity.class));
                }
            });
        } else if (holder instanceof FacebookAdViewHolder){

            // AdState.nativeAdLoaded is one global flag, not a per-row one. When it is false every
            // Facebook ad row hides its root view, though each still takes a position in items.
            if (AdState.nativeAdLoaded) {
                // The ad comes from the card at this position, so ad cards must be built with the
                // SeriesCard(viewType, ad) constructor; the other constructors leave ad null.
                NativeAd nativeAdFB = items.get(position).ad;
                FacebookAdViewHolder nativeAdViewHolderFB = (FacebookAdViewHolder) holder;
                nativeAdViewHolderFB.rootView.setVisibility(View.VISIBLE);

                // Clears views left in the ad choices container by an earlier bind of this
                // recycled holder.
                nativeAdViewHolderFB.adChoicesContainer.removeAllViews();


                // A fresh view is created on each bind and placed in the container emptied above.
                MediaView adChoicesView = new MediaView(activity, null, 0);
                nativeAdViewHolderFB.adChoicesContainer.addView(adChoicesView);

                // Create native UI using the ad metadata.
                nativeAdViewHolderFB.adTitle.setText(nativeAdFB.getAdvertiserName());
                nativeAdViewHolderFB.adBody.setText(nativeAdFB.getAdBodyText());
                nativeAdViewHolderFB.socialContext.setText(nativeAdFB.getAdSocialContext());
                // With no call to action the button becomes INVISIBLE, so it keeps its space
                // rather than collapsing as GONE would.
                nativeAdViewHolderFB.callToAction.setVisibility(nativeAdFB.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdViewHolderFB.callToAction.setText(nativeAdFB.getAdCallToAction());
                nativeAdViewHolderFB.sponsoredLabel.setText(nativeAdFB.getSponsoredTranslation());
                // Only these three views open the ad when tapped.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdViewHolderFB.callToAction);
                clickableViews.add(nativeAdViewHolderFB.adMedia);
                clickableViews.add(nativeAdViewHolderFB.adIcon);
                nativeAdFB.registerViewForInteraction(
                        nativeAdViewHolderFB.callToAction,
                        nativeAdViewHolderFB.adMedia,
                        nativeAdViewHolderFB.adIcon,
                        clickableViews);
            } else {
                FacebookAdViewHolder nativeAdViewHolderFB = (FacebookAdViewHolder) holder;
                nativeAdViewHolderFB.rootView.setVisibility(View.GONE);
            }

        } else if (holder instanceof  NativeAdViewHolder) {
            // NativeAdManager.adReady is a separate flag from AdState.nativeAdLoaded, and each ad
            // branch reads only its own.
            if (NativeAdManager.adReady) {


                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                nativeAdViewHolder.rootView.setVisibility(View.VISIBLE);
                // This is called again on every bind, so a recycled row shows whatever ad it
                // returns at that moment.
                nativeAdViewHolder.templateView.setNativeAd(NativeAdManager.randomNativeAd());

            } else {
                NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
                nativeAdViewHolder.rootView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Views of the Facebook native ad layout. rootView is the CardView that onBindViewHolder shows
     * or hides.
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

    /**
     * Views of the template ad layout. templateView receives an ad from NativeAdManager, and
     * rootView is hidden when none is ready.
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
}
