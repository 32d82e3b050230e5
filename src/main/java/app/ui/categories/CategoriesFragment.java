/*
 * Inflates the categories layout and binds its app bar toolbar, progress bar and recycler view
 * into a ToolbarSearchBinding by hand, then passes that binding to a CategoriesPresenter.
 * createPresenter reads the binding field, so createView has to run first for the presenter to get
 * a non-null binding. The view and data hooks are empty.
 */
package app.ui.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.base.BasePresenter;
import com.pelvovan.movieapplication.ui.categories.CategoriesPresenter;

import app.ui.layout.binding.ToolbarBinding;
import app.ui.layout.binding.ToolbarSearchBinding;
import ui.base.BaseFragment;

public class CategoriesFragment extends BaseFragment
{
    public ToolbarSearchBinding binding;

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container)
    {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        // Starts at the app bar ID so that a missing app bar is the one reported; each later
        // failed lookup overwrites it with the ID that was missing.
        int missingId = R.id.appbar_layout;
        View appbar = view.findViewById(R.id.appbar_layout);
        if (appbar != null)
        {
            ToolbarBinding toolbar = ToolbarBinding.bind(appbar);
            RelativeLayout progressBar = view.findViewById(R.id.progress_bar);
            if (progressBar != null)
            {
                RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                if (recyclerView != null)
                {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new ToolbarSearchBinding(root, toolbar, progressBar, recyclerView);
                    return root;
                }
                missingId = R.id.recycler_view;
            } else
            {
                missingId = R.id.progress_bar;
            }
        }
        // Reached only after a failed lookup, checked in the order app bar, progress bar, recycler
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public BasePresenter createPresenter()
    {
        return new CategoriesPresenter(requireActivity(), binding);
    }

    @Override
    public void initViews()
    {

    }

    @Override
    public void releaseViews()
    {

    }

    @Override
    public void loadData()
    {

    }
}
