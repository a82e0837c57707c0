/*
 * Fills the injected fields of a WiseRankActivity from two providers. The presenter goes through
 * the base-class injector and the adapter is written directly. Each injectMembers call asks each
 * provider for one value.
 */
package com.cyneno.invest.mvp.ui.activity;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.WiseRankPresenter;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;

import javax.inject.Provider;

public final class WiseRankActivity_MembersInjector implements MembersInjector<WiseRankActivity> {
  private final Provider<WiseRankPresenter> mPresenterProvider;
  private final Provider<WiseRankAdapter> adapterProvider;

  public WiseRankActivity_MembersInjector(
      Provider<WiseRankPresenter> mPresenterProvider, Provider<WiseRankAdapter> adapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<WiseRankActivity> create(
      Provider<WiseRankPresenter> mPresenterProvider, Provider<WiseRankAdapter> adapterProvider) {
    return new WiseRankActivity_MembersInjector(mPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(WiseRankActivity instance) {
    // The presenter field is declared on the base activity, so its setter lives in the base-class
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the activity's adapter field cannot be
   * private.
   */
  public static void injectAdapter(
      WiseRankActivity instance, WiseRankAdapter adapter) {
    instance.adapter = adapter;
  }
}
