/*
 * Builds the genre screen and asks the backend for the movies of one genre. createView inflates
 * the layout and binds its three required child views by hand. initViews hands the activity and
 * binding to a GenrePresenter. loadData sends a "movies_by_genre" request whose response goes to a
 * GenreLoader, which fills the presenter's list. The genre name comes from the "genre_name"
 * argument.
 */
package app.genre;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import ui.base.BaseFragment;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import app.ui.layout.binding.FragmentGenreBinding;
import com.pelvovan.movieapplication.ui.genre.GenrePresenter;

import app.network.api.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

public class GenreFragment extends BaseFragment
{
    /**
     * Assigned in createView, and only once all three child views have been found.
     */
    public FragmentGenreBinding binding;

    @Override // BaseFragment
    public View createView(LayoutInflater inflater, ViewGroup container)
    {
        View root = inflater.inflate(R.layout.fragment_genre, container, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one absent from the layout. For example, with progress_bar absent, the message
        // names the progress_bar resource.
        int id = R.id.not_found;
        RelativeLayout notFound = root.findViewById(id);
        if (notFound != null) {
            id = R.id.progress_bar;
            RelativeLayout progressBar = root.findViewById(id);
            if (progressBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = root.findViewById(id);
                if (recyclerView != null) {
                    binding = new FragmentGenreBinding((ConstraintLayout) root, 
                                                              notFound, progressBar, 
                                                              recyclerView);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().
                                                                               getResourceName(id)));
    }

    @Override // BaseFragment
    public BasePresenter createPresenter()
    {
        return new GenrePresenter();
    }

    @Override // BaseFragment
    public void loadData()
    {
        // The arguments come from HomeGenresFragment, which puts the selected page title under
        // "genre_name".
        Bundle arguments = getArguments();
        GenrePresenter presenter = (GenrePresenter) this.presenter;
        String genreName = arguments.getString("genre_name");
        // A fresh list is created before each request so that GenreLoader appends into an empty
        // list rather than onto earlier results.
        presenter.movies = new ArrayList<>();
        presenter.showLoading(true);
        JsonObject request = new JsonObject();
        request.add("method_name", new JsonPrimitive("movies_by_genre"));
        // A null genre name is sent as JSON null instead of being wrapped in a string.
        JsonElement genreValue = genreName == null ? JsonNull.INSTANCE : new JsonPrimitive(genreName);
        request.add("movies_genre", genreValue);
        new ApiRequest(presenter.activity, "https://backend.example/api", request, new GenreLoader(presenter), 0, null);
    }

    @Override // BaseFragment
    public void initViews()
    {
        GenrePresenter presenter = (GenrePresenter) this.presenter;
        // GenreLoader reads presenter.activity and presenter.binding when the response arrives, so
        // both are assigned here.
        presenter.activity = requireActivity();
        presenter.binding = binding;
    }

    @Override // BaseFragment
    public void releaseViews()
    {
    }
}
