/*
 * Lets a presenter be registered as an observer of a lifecycle and removed from it again.
 */
package com.pelvovan.movieapplication.data.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * A presenter that follows the lifecycle of the screen it is added to.
 */
public abstract class BasePresenter implements LifecycleObserver {

    /**
     * Pass the same lifecycle the presenter was added to; other lifecycles are left unchanged.
     */
    public void detachLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }
}
