/*
 * Shows a list of Category entries in a RecyclerView. onCreateViewHolder inflates one row per
 * holder, onBindViewHolder fills that row's image and title for a position, and getItemCount
 * reports the list size. The fullWidth flag is read when each holder is built and stretches the
 * row's root layout to the parent's width. Taps go to a CategoryClickListener, which uses the
 * adapter's activity to start the next page.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import com.bumptech.glide.Glide;
import app.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only in the CategoryHolder constructor, so changing it after holders exist affects only
     * rows created later.
     */
    public boolean fullWidth = false;
    public Activity activity;
    /**
     * The list is read directly by binding and getItemCount, so whoever changes it must notify the
     * adapter.
     */
    public ArrayList<Category> categories;

    public CategoryAdapter(Activity activity, ArrayList<Category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    public CategoryAdapter(Activity activity, ArrayList<Category> categories, boolean fullWidth) {
        this.activity = activity;
        this.categories = categories;
        this.fullWidth = fullWidth;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without attaching the view, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_categories, parent, false);
        return new CategoryHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;

        Category category = categories.get(position);

        // The image comes from category.image and the title from category.name. The tap handler
        // passes id and name on to the list page.
        Glide.with(activity).load(category.image).error(R.drawable.error_image).placeholder(R.drawable.placeholder).into(categoryHolder.image);
        categoryHolder.title.setText(category.name);

        // A new listener is created on every bind and captures this row's Category, so a recycled
        // holder opens the item it currently shows.
        categoryHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));

    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout rootView;
        public ImageView image;
        public TextView title;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.item_categories_image);
            title = itemView.findViewById(R.id.item_categories_title);
            rootView = itemView.findViewById(R.id.root_view);

            // Replaces the root's params with MATCH_PARENT width and WRAP_CONTENT height; when the
            // flag is false, the inflated layout's own size is kept.
            if (fullWidth) {
                rootView.setLayoutParams(
                        new ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.MATCH_PARENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ));
            }
        }
    }
}
