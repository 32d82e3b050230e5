/*
 * Gives typed access to a search layout: an autocomplete input, a SegmentedButtonGroup, a
 * RecyclerView and a progress layout under a ConstraintLayout root. bind fetches five ids with
 * findViewById in constructor order, and the constructor keeps every view except the card.
 */
package app.ui.layout.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovan.movieapplication.R;
import com.pelvovan.movieapplication.data.segmentedbutton.SegmentedButtonGroup;

public final class SearchFilterBinding {
  public final ConstraintLayout rootView;

  public final RelativeLayout progressLayout;

  public final RecyclerView recyclerView;

  public final AutoCompleteTextView searchInput;

  public final SegmentedButtonGroup segmentedGroup;

  // The card is passed in but not kept.
  public SearchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull AutoCompleteTextView searchInput,
      @NonNull SegmentedButtonGroup segmentedGroup) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.segmentedGroup = segmentedGroup;
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // The root cast runs first and needs a ConstraintLayout; each later result is cast to its
    // parameter type, for example search_input to AutoCompleteTextView, throwing
    // ClassCastException on a mismatch.
    return new SearchFilterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.card_search),
        rootView.findViewById(R.id.progress_layout),
        rootView.findViewById(R.id.recycler_view),
        rootView.findViewById(R.id.search_input),
        rootView.findViewById(R.id.segmented_group));
  }

}
