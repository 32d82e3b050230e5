/*
 * A plain View that draws nothing and sizes itself to its suggested minimum, as adjusted by the
 * parent's measure specs.
 */
package app.view;

import android.content.Context;
import android.view.View;

public class EmptyView extends View {

    public EmptyView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight;
        int measuredWidth;
        // resolveSize keeps the minimum under UNSPECIFIED, takes the spec size under EXACTLY, and
        // caps the result at the spec size under AT_MOST.
        measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        measuredHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
