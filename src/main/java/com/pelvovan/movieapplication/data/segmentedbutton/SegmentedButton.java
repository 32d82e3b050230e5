/*
 * Text cell centred in its bounds that can tell whether it sits at either end of its row and
 * measure its left drawable.
 */
package com.pelvovan.movieapplication.data.segmentedbutton;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One segment of a SegmentedButtonGroup: its text (and optional left drawable) in a cell.
 */
public class SegmentedButton extends AppCompatTextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * The button must be attached to a ViewGroup, or the cast or getParent fails. A row with one
     * button is both left and right.
     */
    public boolean isLeftButton() {
        return ((ViewGroup) getParent()).indexOfChild(this) == 0;
    }

    public boolean isRightButton() {
        ViewGroup group = (ViewGroup) getParent();
        return group.indexOfChild(this) == group.getChildCount() - 1;
    }

    /**
     * Index 0 of the compound drawables is the left drawable. Without one, the width and height
     * are both 0.
     */
    public int getDrawableWidth() {
        Drawable drawable = getCompoundDrawables()[0];
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getDrawableHeight() {
        Drawable drawable = getCompoundDrawables()[0];
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }
}
