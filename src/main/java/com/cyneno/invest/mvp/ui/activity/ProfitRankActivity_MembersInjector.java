package com.cyneno.invest.mvp.ui.activity;

import c.b_2;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.ProfitRankPresenter;

import d.a.a_2;

/**
 * Injects only the presenter, through the base activity injector.
 */
public final class ProfitRankActivity_MembersInjector implements b_2<ProfitRankActivity> {
  private final a_2<ProfitRankPresenter> mPresenterProvider;

  public ProfitRankActivity_MembersInjector(a_2<ProfitRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<ProfitRankActivity> create(
      a_2<ProfitRankPresenter> mPresenterProvider) {
    return new ProfitRankActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Calls get() on mPresenterProvider on every call.
   */
  public void injectMembers(ProfitRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
