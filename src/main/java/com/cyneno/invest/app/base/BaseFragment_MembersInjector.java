package com.cyneno.invest.app.base;

import c.b_2;

import d.a.a_2;

/**
 * Sets BaseFragment.mPresenter from the provider, overwriting any presenter already in the field.
 */
public final class BaseFragment_MembersInjector<T extends IPresenter> implements b_2<BaseFragment<T>> {
  private final a_2<T> mPresenterProvider;

  public BaseFragment_MembersInjector(a_2<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends IPresenter> b_2<BaseFragment<T>> create(a_2<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends IPresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
