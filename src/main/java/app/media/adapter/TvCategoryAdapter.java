/*
 * Shows Section entries as stacked rows, each with a title and its own horizontal RecyclerView of
 * that section's items. Row backgrounds alternate by position. Every bind configures the inner
 * list through UrlBuilder and attaches a fresh LiveTvAdapter over the section's items using
 * AppConfig.
 */
package app.media.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;

import app.model.Section;

import com.pelvovan.movieapplication.config.AppConfig;
import app.common.util.text.builder.UrlBuilder;

import java.util.ArrayList;

public class TvCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<Section> categories;

    public TvCategoryAdapter(Activity activity, ArrayList<Section> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given, the root's layout size attributes from the layout file are
        // dropped.
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.lsv_item_tv_category, null);
        return new TvCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TvCategoryHolder categoryHolder = (TvCategoryHolder) holder;
        Section category = categories.get(position);

        // Even positions, starting at 0, get colorPrimaryDark and odd positions get colorPrimary,
        // so positions 0, 1 and 2 show dark, primary, dark.
        if (position % 2 == 0) {
            categoryHolder.container.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            categoryHolder.container.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        }

        categoryHolder.titleView.setText(category.title);

        // Runs on every bind, before AppConfig.setupRecycler attaches the inner adapter.
        UrlBuilder.setupRecyclerView(LinearLayoutManager.HORIZONTAL, false, categoryHolder.recyclerView);
        // A new inner adapter is built on each bind, so a recycled row shows the new section's
        // items instead of the previous ones.
        AppConfig.setupRecycler(categoryHolder.recyclerView, new LiveTvAdapter(activity, category.items));


    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class TvCategoryHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView titleView;
        public RecyclerView recyclerView;

        public TvCategoryHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linear_layout);
            titleView = itemView.findViewById(R.id.category_name);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
