/*
 * Fills one credit row per CastMember. onBindViewHolder loads the profile image with Picasso from
 * a URL made of a fixed base, a size taken from the shared AppState image sizes and the member's
 * path, then sets the name and character text. The row count is the size of the held list, which
 * is read directly, so changes to it need adapter notification.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import app.ads.AppState;
import app.model.CastMember;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Binds CastMember entries as credit cards: profilePath is the image path, name the displayed name
 * and character the character.
 */
public class CreditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<CastMember> credits;

    public CreditAdapter(Context context, ArrayList<CastMember> credits) {
        this.context = context;
        this.credits = credits;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root layout attributes from the layout file are
        // ignored.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.lsv_item_credits, null);
        return new CreditHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CreditHolder creditHolder = (CreditHolder) holder;

        CastMember credit = credits.get(position);

        // The URL is the base, then the second backdrop size, then the path, with no separator
        // added. The size is the second entry of AppState.ImageSizes.backdropSizes.
        RequestCreator requestCreator = Picasso.get().load("https://image.tmdb.org/t/p/" + AppState.ImageSizes.backdropSizes[1] + credit.profilePath);
        // backdropSizes must hold at least two entries, or index 1 throws. A null profilePath is
        // concatenated as the text "null" in the URL.
        requestCreator.error(R.drawable.error_image);
        requestCreator.placeholder(R.drawable.placeholder);
        // Because the callback is null, the only sign of success or failure is the placeholder or
        // error drawable.
        requestCreator.into(creditHolder.image, null);

        // The text is set right after the image request is queued; Picasso loads asynchronously,
        // so the labels do not wait for the image.
        creditHolder.name.setText(credit.name);
        creditHolder.character.setText(credit.character);

    }

    @Override
    public int getItemCount() {
        return credits.size();
    }

    public class CreditHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView character;

        public CreditHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_credits_image);
            name = itemView.findViewById(R.id.item_credits_name);
            character = itemView.findViewById(R.id.item_credits_character);
        }
    }
}
