package com.dorvivex.myt.base;

/**
 * Holds the view between attachView and detachView; getView() is null once the view is detached,
 * so a late result reaches no screen.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
