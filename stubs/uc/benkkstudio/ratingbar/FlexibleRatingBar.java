// Stand-in for uc.benkkstudio.ratingbar.FlexibleRatingBar (a star rating view; the library is not
// served). It is a plain RatingBar: callers only set the rating with setRating(float).
package uc.benkkstudio.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class FlexibleRatingBar extends RatingBar {

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
