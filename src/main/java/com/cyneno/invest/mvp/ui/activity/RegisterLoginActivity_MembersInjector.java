/*
 * Supplies the activity's presenter. injectMembers asks the provider for a RegisterLoginPresenter
 * and passes it to BaseActivity's injector, which sets mPresenter. Instances come from create or
 * the constructor, using the provider they are given.
 */
package com.cyneno.invest.mvp.ui.activity;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.RegisterLoginPresenter;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterLoginActivity_MembersInjector implements MembersInjector<RegisterLoginActivity> {
  private final Provider<RegisterLoginPresenter> mPresenterProvider;

  public RegisterLoginActivity_MembersInjector(Provider<RegisterLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterLoginActivity> create(
      Provider<RegisterLoginPresenter> mPresenterProvider) {
    return new RegisterLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterLoginActivity instance) {
    // Must run before any method that uses mPresenter; the activity's initInject triggers it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
