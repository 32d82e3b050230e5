/*
 * Handles the categories reply for a CategoriesPresenter. onSuccess turns each entry of the
 * top-level BENKKSTUDIO array into a Category appended to presenter.categories. It then shows them
 * in a two-column grid through a CategoryAdapter, sets the toolbar title and back button, and ends
 * loading. onError shows a toast and ends loading without touching the list or toolbar.
 */
package app.ui.categories;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.ui.categories.CategoriesPresenter;

import app.media.adapter.CategoryAdapter;
import app.model.Category;

import app.network.api.callback.ResponseListener;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class CategoriesResponseHandler implements ResponseListener
{
    public final CategoriesPresenter presenter;

    public CategoriesResponseHandler(CategoriesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String result)
    {
        Toast.makeText(presenter.activity, "An error occurred, please try again later", Toast.LENGTH_SHORT).show();
        presenter.setLoading(false);
    }

    @Override
    public void onSuccess(String result)
    {
        try
        {
            // A JsonParseException stops parsing where it happens; categories already added are
            // kept, and the grid and toolbar setup below still runs.
            JsonObject mainObject = JsonParser.parseString(result).getAsJsonObject();
            JsonArray mainArray = mainObject.getAsJsonArray("BENKKSTUDIO");
            for (int i = 0; i < mainArray.size(); i++)
            {
                JsonObject category = mainArray.get(i).getAsJsonObject();
                // Each entry has to carry categories_id as a number and category_name and
                // category_image as strings.
                presenter.categories.add(new Category(category.get("categories_id").getAsInt(), category.get("category_name").getAsString(), category.get("category_image").getAsString()));
            }
        } catch (JsonParseException e)
        {
            e.printStackTrace();
        }
        presenter.binding.recyclerView.setLayoutManager(new GridLayoutManager(presenter.activity, 2));
        presenter.binding.recyclerView.setAdapter(new CategoryAdapter(presenter.activity, presenter.categories, true));

        presenter.binding.toolbar.title.setText(presenter.activity.getResources().getString(R.string.category_page));
        presenter.binding.toolbar.backButton.setOnClickListener(new CategoriesHomeClickListener(presenter));

        // Loading ends after the adapter and toolbar are set up; onError ends it without them.
        presenter.setLoading(false);
    }
}
