// Stand-in for SlidingRootNav (com.yarolegovich.slidingrootnav.SlidingRootNavBuilder): inject()
// moves the activity's content view into a SlidingRootNavLayout, with the menu layout behind it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SlidingRootNavBuilder {

    private final Activity activity;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /**
     * The gravity is ignored: the menu always lies on the left, unlike the library, which can put
     * it on the right.
     */
    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutRes) {
        this.menuLayoutRes = layoutRes;
        return this;
    }

    /**
     * Unlike the library, no drag gesture is set up, so the menu opens and closes only through
     * openMenu and closeMenu.
     */
    public SlidingRootNav inject() {
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView.getChildCount() != 1) {
            throw new IllegalStateException("The content view must hold exactly one child");
        }
        if (menuLayoutRes == 0) {
            throw new IllegalStateException("No menu layout given");
        }
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();
        SlidingRootNavLayout layout = new SlidingRootNavLayout(activity, contentClickableWhenMenuOpened);
        View menuView = LayoutInflater.from(activity).inflate(menuLayoutRes, layout, false);
        layout.setViews(menuView, oldRoot);
        contentView.addView(layout);
        if (menuOpened) {
            layout.openMenu(false);
        }
        return layout;
    }
}
