/*
 * Injects only the presenter into IntegralMallActivity, through the base activity's helper, taking
 * one get() from the provider on each injectMembers call.
 */
package com.cyneno.invest.mvp.ui.activity;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.IntegralMallPresenter;

import javax.inject.Provider;

public final class IntegralMallActivity_MembersInjector implements MembersInjector<IntegralMallActivity> {
  private final Provider<IntegralMallPresenter> mPresenterProvider;

  public IntegralMallActivity_MembersInjector(Provider<IntegralMallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that a component can call instead of the constructor.
   */
  public static MembersInjector<IntegralMallActivity> create(
      Provider<IntegralMallPresenter> mPresenterProvider) {
    return new IntegralMallActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IntegralMallActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
