/*
 * Pager whose page can be set only from code, while touches still reach the page content.
 */
package com.pelvovan.movieapplication.data.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes, so its pages change only through setCurrentItem.
 */
public class ViewPagerNoSwipe extends ViewPager
{
    public ViewPagerNoSwipe(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * Never intercepting leaves every touch to the child views, so the page content still gets
     * taps and scrolls.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent)
    {
        return false;
    }

    /**
     * The pager consumes none of the touches it gets, so a swipe never moves the page.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        return false;
    }
}
