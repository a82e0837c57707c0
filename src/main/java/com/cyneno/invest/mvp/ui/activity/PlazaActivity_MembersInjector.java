/*
 * Dagger members injector for PlazaActivity. It takes two providers, calls each once per
 * injectMembers call, and writes the results into the activity: the presenter through the shared
 * BaseActivity injector and the layout manager into the linearLayoutManager field.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.PlazaPresenter;

import javax.inject.Provider;

public final class PlazaActivity_MembersInjector implements MembersInjector<PlazaActivity> {

  private final Provider<PlazaPresenter> mPresenterProvider;

  /**
   * Supplies the value for PlazaActivity.linearLayoutManager; findViews builds its own manager for
   * rv_content and does not use this field.
   */
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;


  public PlazaActivity_MembersInjector(
      Provider<PlazaPresenter> mPresenterProvider,
   Provider<LinearLayoutManager> linearLayoutManagerProvider  ) {
    this.mPresenterProvider = mPresenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;

  }

  public static MembersInjector<PlazaActivity> create(
      Provider<PlazaPresenter> mPresenterProvider,
       Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new PlazaActivity_MembersInjector(mPresenterProvider, linearLayoutManagerProvider);
  }

  /**
   * The presenter is set first and then the layout manager. Each call asks the providers again, so
   * scoping in the component decides whether instances are shared.
   */
  public void injectMembers(PlazaActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Static so that a component can inject this single field without creating an injector, and it
   * writes the package-visible field directly.
   */
  public static void injectLinearLayoutManager(PlazaActivity instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

}
