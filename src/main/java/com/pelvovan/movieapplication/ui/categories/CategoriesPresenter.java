/*
 * Shows a progress layout in place of the recycler view, then sends an all_categories request to
 * the catalog API. The response goes to a CategoriesResponseHandler built around this presenter,
 * which exposes the activity, the binding and an initially empty categories list as public fields.
 */
package com.pelvovan.movieapplication.ui.categories;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelvovan.movieapplication.data.base.BasePresenter;

import app.ui.layout.binding.ToolbarSearchBinding;
import app.model.Category;
import app.ui.categories.CategoriesResponseHandler;

import app.network.api.ApiRequest;

import java.util.ArrayList;

public class CategoriesPresenter extends BasePresenter {

    public ToolbarSearchBinding binding;
    public Activity activity;
    public ArrayList<Category> categories;

    public CategoriesPresenter(Activity activity, ToolbarSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // setLoading reads binding, so binding must be assigned before this call or it throws a
        // NullPointerException.
        setLoading(true);

        categories = new ArrayList<>();
        JsonObject params = new JsonObject();
        params.addProperty("method_name", "all_categories");
        new ApiRequest(this.activity, "https://catalog.example/api", params,
                new CategoriesResponseHandler(CategoriesPresenter.this), 0, null);
    }

    /**
     * true hides the list and shows the progress layout, and false does the reverse, so exactly
     * one of the two is visible.
     */
    public final void setLoading(boolean isLoading) {
        binding.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.progressLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
