/*
 * Player view that takes over touch input: each touch-down toggles the static
 * PlayerPresenter.playerControls between shown and hidden, and every touch event is reported as
 * handled.
 */
package com.pelvovan.movieapplication.data.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelvovan.movieapplication.ui.player.PlayerPresenter;

import com.google.android.exoplayer2.ui.PlayerView;

public final class CustomPlayerView extends PlayerView
{
    public CustomPlayerView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet, 0);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            // PlayerPresenter.playerControls is a static field and must be set before the first
            // touch, or this line throws NullPointerException.
            if (PlayerPresenter.playerControls.isVisible())
                PlayerPresenter.playerControls.hide();
            else
                PlayerPresenter.playerControls.show();
        }
        // Returning true for every action keeps the rest of each gesture coming to this view, and
        // since super is never called, the base class does no touch handling of its own.
        return true;
    }
}
