package com.cyneno.invest.app.base;

import c.b_2;

import d.a.a_2;

/**
 * Sets BaseActivity.mPresenter from the provider, overwriting any presenter already in the field,
 * including one from createPresenter.
 */
public final class BaseActivity_MembersInjector<T extends IPresenter> implements b_2<BaseActivity<T>> {
  private final a_2<T> mPresenterProvider;

  public BaseActivity_MembersInjector(a_2<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IPresenter> b_2<BaseActivity<T>> create(a_2<T> mPresenterProvider) {
    return new BaseActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends IPresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
