/*
 * Presenter contract tied to a view type: attachView hands it the view and detachView releases it.
 */
package com.cyneno.invest.app.base;

/**
 * BasePresenter接口
 */

public interface IPresenter<T extends IView> {

    void attachView(T view);

    void detachView();
}
