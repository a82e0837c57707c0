/*
 * Supplies MineFragment's presenter: injectMembers takes a value from the provider on each call
 * and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 */
package com.cyneno.invest.mvp.ui.fragment;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.mvp.presenter.MinePresenter;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider) {  
      return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {  
    // The provider is asked on every call, so injecting two fragments queries it twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
