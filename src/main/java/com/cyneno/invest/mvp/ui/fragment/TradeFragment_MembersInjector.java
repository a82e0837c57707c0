/*
 * Fills a TradeFragment's injected fields from three providers. The presenter goes through
 * BaseFragment_MembersInjector, while mAppList and mAppMap are assigned directly, which works
 * because those fields are package-private and share this package.
 */
package com.cyneno.invest.mvp.ui.fragment;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.mvp.presenter.TradePresenter;
import com.elvilix.operate.model.AppInfoBean;

import javax.inject.Provider;

import java.util.List;
import java.util.Map;

public final class TradeFragment_MembersInjector implements MembersInjector<TradeFragment> {
  private final Provider<TradePresenter> mPresenterProvider;

  private final Provider<List<AppInfoBean>> mAppListProvider;

  private final Provider<Map<String, AppInfoBean>> mAppMapProvider;

  public TradeFragment_MembersInjector(Provider<TradePresenter> mPresenterProvider, Provider<List<AppInfoBean>>
   mAppListProvider, Provider<Map<String, AppInfoBean>> mAppMapProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAppListProvider = mAppListProvider;
    this.mAppMapProvider = mAppMapProvider;
  }

  public static MembersInjector<TradeFragment> create(Provider<TradePresenter> mPresenterProvider, Provider<List<AppInfoBean>> mAppListProvider, Provider<Map<String, AppInfoBean>> mAppMapProvider) {
      return new TradeFragment_MembersInjector(mPresenterProvider, mAppListProvider, mAppMapProvider);
      }

  /**
   * Must run before TradeFragment.initVariable, which builds its adapter over mAppList and writes
   * into mAppMap. Each call takes one get() from each provider.
   */
  @Override
  public void injectMembers(TradeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAppList(instance, mAppListProvider.get());
    injectMAppMap(instance, mAppMapProvider.get());
      }

  public static void injectMAppList(TradeFragment instance,
      List<AppInfoBean> mAppList) {
  instance.mAppList = mAppList;
  }

  public static void injectMAppMap(TradeFragment instance,
      Map<String, AppInfoBean> mAppMap) {
  instance.mAppMap = mAppMap;
  }
}
