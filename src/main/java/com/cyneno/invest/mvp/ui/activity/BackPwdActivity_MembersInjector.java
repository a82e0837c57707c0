/*
 * Dagger members injector for BackPwdActivity. It keeps a Provider of BackPwdPresenter and, on
 * each injectMembers call, takes a presenter from it and passes it to the base activity's
 * injector, which sets the inherited mPresenter field. create is the static factory the component
 * uses.
 */
package com.cyneno.invest.mvp.ui.activity;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.BackPwdPresenter;

import javax.inject.Provider;

public final class BackPwdActivity_MembersInjector
    implements MembersInjector<BackPwdActivity> {
  private final Provider<BackPwdPresenter> mPresenterProvider;

  public BackPwdActivity_MembersInjector(Provider<BackPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BackPwdActivity> create(
      Provider<BackPwdPresenter> mPresenterProvider) {
    return new BackPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BackPwdActivity instance) {
    // The provider is asked again on every call; whether that gives a new presenter depends on how
    // the binding is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
