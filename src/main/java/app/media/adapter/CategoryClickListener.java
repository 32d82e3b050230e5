/*
 * Opens the movie list page for one category. It first writes the category's id and name, a
 * "Category" identifier and the "OTHER" list type into static fields, then starts an intent from
 * the adapter's activity.
 */
package app.media.adapter;

import android.content.Intent;
import android.view.View;

import app.ads.AppState;
import app.model.Category;

import com.pelvovan.movieapplication.ui.activity.ActivityMovieList;

public class CategoryClickListener implements View.OnClickListener {
    public final Category category;
    public final CategoryAdapter adapter;

    public CategoryClickListener(CategoryAdapter adapter, Category category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        // pass in the required details to the movie page
        AppState.listIdentifier = "Category";
        AppState.categoryId = category.id;
        AppState.categoryName = category.name;
        ActivityMovieList.listType = "OTHER";

        // create the intent
        Intent pageIntent = new Intent(adapter.activity, ActivityMovieList.class);
        // The intent carries no extras, so the static fields written above are the only data this
        // listener sends to the page.
        adapter.activity.startActivity(pageIntent);
    }
}
