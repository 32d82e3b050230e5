package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;
import app.model.Thumbnail;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

public class CategoryClickListener implements View.OnClickListener {
    public final Thumbnail category;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter adapter, Thumbnail catData) {
        this.adapter = adapter;
        category = catData;
    }

    @Override
    public void onClick(View v) {
        // pass in the required details to the movie page
        AppState.listIdentifier = "Category";
        AppState.categoryId = category.id;
        AppState.categoryName = category.url;
        ActivityMovieList.listType = "OTHER";

        // create the intent
        Intent pageIntent = new Intent(adapter.activity, ActivityMovieList.class);
        adapter.activity.startActivity(pageIntent);
    }
}
