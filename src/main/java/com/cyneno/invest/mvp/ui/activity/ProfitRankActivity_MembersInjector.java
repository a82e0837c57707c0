/*
 * Dagger members injector for ProfitRankActivity. Each injectMembers call takes one presenter from
 * the provider and hands it to the shared BaseActivity injector, which sets mPresenter.
 */
package com.cyneno.invest.mvp.ui.activity;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.ProfitRankPresenter;

import javax.inject.Provider;

public final class ProfitRankActivity_MembersInjector implements MembersInjector<ProfitRankActivity> {
  private final Provider<ProfitRankPresenter> mPresenterProvider;

  public ProfitRankActivity_MembersInjector(Provider<ProfitRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProfitRankActivity> create(
      Provider<ProfitRankPresenter> mPresenterProvider) {
    return new ProfitRankActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * mPresenterProvider.get() runs on every injection, so whether the presenter is new or shared
   * depends on the component's scoping.
   */
  public void injectMembers(ProfitRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
