/*
 * Lets a presenter observe a lifecycle while keeping a typed reference to its view.
 */
package com.pelvovan.movieapplication.data.base;

import androidx.lifecycle.LifecycleObserver;

import ui.base.MvpView;

/**
 * A presenter that follows the lifecycle of its view and holds that view.
 */
public abstract class BasePresenterMVP<V extends MvpView> implements LifecycleObserver {

    /**
     * Null until a caller assigns it.
     */
    public V view;
}
