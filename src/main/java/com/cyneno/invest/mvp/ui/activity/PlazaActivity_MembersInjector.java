package com.cyneno.invest.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import c.b_2;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.PlazaPresenter;

import d.a.a_2;

/**
 * Injects the presenter and the linearLayoutManager field into a PlazaActivity.
 */
public final class PlazaActivity_MembersInjector implements b_2<PlazaActivity> {

  private final a_2<PlazaPresenter> mPresenterProvider;

  private final a_2<LinearLayoutManager> linearLayoutManagerProvider;


  public PlazaActivity_MembersInjector(
      a_2<PlazaPresenter> mPresenterProvider,
   a_2<LinearLayoutManager> linearLayoutManagerProvider  ) {
    this.mPresenterProvider = mPresenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;

  }

  public static b_2<PlazaActivity> create(
      a_2<PlazaPresenter> mPresenterProvider,
       a_2<LinearLayoutManager> linearLayoutManagerProvider) {
    return new PlazaActivity_MembersInjector(mPresenterProvider, linearLayoutManagerProvider);
  }

  /**
   * Calls get() on both providers each time. The presenter goes in through the base activity
   * injector first, then the layout manager.
   */
  public void injectMembers(PlazaActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Static, so this one field can be set without building an injector.
   */
  public static void injectLinearLayoutManager(PlazaActivity instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

}
