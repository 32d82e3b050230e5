// Stand-in for SlidingRootNav (com.yarolegovich.slidingrootnav.SlidingRootNavLayout): holds the
// menu behind the content; opening slides the content right to uncover the menu on the left, closing
// brings it back. While open, a tap on the content closes the menu unless the content stays clickable.
package com.yarolegovich.slidingrootnav;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final int SLIDE_DP = 180;

    private final boolean contentClickableWhenMenuOpened;
    private View menuView;
    private View contentView;
    private boolean menuClosed = true;

    public SlidingRootNavLayout(Context context, boolean contentClickableWhenMenuOpened) {
        super(context);
        this.contentClickableWhenMenuOpened = contentClickableWhenMenuOpened;
    }

    void setViews(View menuView, View contentView) {
        this.menuView = menuView;
        this.contentView = contentView;
        menuView.setVisibility(INVISIBLE);
        addView(menuView);
        addView(contentView);
    }

    @Override
    public boolean isMenuClosed() {
        return menuClosed;
    }

    @Override
    public void openMenu(boolean animated) {
        menuClosed = false;
        menuView.setVisibility(VISIBLE);
        // The content is only moved sideways, without the shrinking of the root view that the
        // library applies by default.
        float offset = SLIDE_DP * getResources().getDisplayMetrics().density;
        slideTo(offset, animated);
    }

    @Override
    public void closeMenu(boolean animated) {
        menuClosed = true;
        menuView.setVisibility(INVISIBLE);
        slideTo(0f, animated);
    }

    private void slideTo(float x, boolean animated) {
        contentView.animate().cancel();
        if (animated) {
            contentView.animate().translationX(x).start();
        } else {
            contentView.setTranslationX(x);
        }
    }

    @Override
    public SlidingRootNavLayout getLayout() {
        return this;
    }

    private boolean onContent(MotionEvent event) {
        float x = event.getX() - contentView.getTranslationX();
        return x >= contentView.getLeft() && x < contentView.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!menuClosed && !contentClickableWhenMenuOpened && onContent(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // A swipe neither opens nor closes the menu here, unlike the library's drag handling.
        if (!menuClosed && !contentClickableWhenMenuOpened) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && onContent(event)) {
                closeMenu(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
