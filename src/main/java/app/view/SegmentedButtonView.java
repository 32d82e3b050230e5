/*
 * A View whose measured size comes from the attached SegmentedButton's drawable. The width is
 * narrowed by buttonOffset depending on whether the button is an end piece. With no button
 * attached, the view falls back to its suggested minimum size.
 */
package app.view;

import android.content.Context;
import android.view.View;

import com.pelvovan.movieapplication.data.segmentedbutton.SegmentedButton;

public class SegmentedButtonView extends View {

    /**
     * Both fields are read only in onMeasure, so a change takes effect on the next measure pass.
     */
    public SegmentedButton button = null;
    public int buttonOffset = 0;

    public SegmentedButtonView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight;
        int measuredWidth;
        if (this.button != null) {
            int widthOffset;

            // With a drawable width of 100 and buttonOffset 10, a button that is both left and
            // right measures 100, a single end measures 95, and a middle button measures 90.
            // Because of integer division, an offset of 5 halves to 2.
            if (button.isLeftButton() && button.isRightButton()) {
                widthOffset = 0;
            } else if (button.isLeftButton() || button.isRightButton()) {
                widthOffset = buttonOffset / 2;
            } else {
                widthOffset = this.buttonOffset;
            }

            measuredWidth = resolveSize(this.button.getDrawableWidth() - widthOffset, widthMeasureSpec);
            measuredHeight = resolveSize(this.button.getDrawableHeight(), heightMeasureSpec);
        } else {
            measuredWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            measuredHeight = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
