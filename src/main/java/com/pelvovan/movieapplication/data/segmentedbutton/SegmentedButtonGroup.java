/*
 * Horizontal row that wires every added SegmentedButton to select itself when tapped. setPosition
 * stores the choice, recolours all the buttons and tells the listener. The first button starts
 * selected because position begins at 0.
 */
package com.pelvovan.movieapplication.data.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pelvovan.movieapplication.R;

/**
 * A row of SegmentedButtons of which one is selected; a tap selects a button and reports its
 * position.
 */
public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Index of the selected child; it starts at 0 even before any child exists.
     */
    public int position = 0;
    public OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            // The index is read at tap time, so it stays right after children are inserted or
            // removed. For example, tapping the third button selects 2.
            child.setOnClickListener(v -> setPosition(indexOfChild(v)));
            updateButtons();
        }
    }

    /**
     * Choosing the current position again does nothing and does not notify the listener, so an
     * initial tap on the first button reports nothing.
     */
    public void setPosition(int position) {
        if (position == this.position) {
            return;
        }
        this.position = position;
        updateButtons();
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }

    public void updateButtons() {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be a SegmentedButton, or this cast throws ClassCastException. Only
            // the child at position gets the selected colours.
            SegmentedButton button = (SegmentedButton) getChildAt(i);
            boolean selected = i == position;
            button.setSelected(selected);
            button.setBackgroundColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.segment_selected : R.color.segment_normal));
            button.setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.segment_text_selected : R.color.segment_text));
        }
    }
}
