package com.cyneno.invest.app.base;

/**
 * Presenter基类: holds the view between attachView and detachView.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {

    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
