/*
 * Fills a HomeFragment's injected fields from five providers. The presenter goes through the
 * base-fragment injector, and the layout manager, adapter, row list and intent filter are written
 * straight to the fields. Each provider's get() is called once per injectMembers, so the fragment
 * receives whatever instance the provider yields at that moment.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.presenter.HomePresenter;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;

import javax.inject.Provider;

import java.util.List;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<HomeAdapter> homeAdapterProvider;

  private final Provider<List<HomeDateBean>> listProvider;

  private final Provider<IntentFilter> intentFilterProvider;

  /**
   * The providers are kept for the injector's lifetime and are only read when injectMembers runs.
   */
  public HomeFragment_MembersInjector(
      Provider<HomePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<List<HomeDateBean>> listProvider,
      Provider<IntentFilter> intentFilterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.homeAdapterProvider = homeAdapterProvider;
    this.listProvider = listProvider;
    this.intentFilterProvider = intentFilterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<HomePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<HomeAdapter> homeAdapterProvider,
      Provider<List<HomeDateBean>> listProvider,
      Provider<IntentFilter> intentFilterProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider,
        linearLayoutManagerProvider,
        homeAdapterProvider,
        listProvider,
        intentFilterProvider);
  }

  /**
   * The presenter field belongs to the base class, so it is set through
   * BaseFragment_MembersInjector. The other four are package-visible fields of HomeFragment, which
   * this class can write because it is in the same package.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.homeAdapter = homeAdapterProvider.get();
    instance.list = listProvider.get();
    instance.intentFilter = intentFilterProvider.get();
  }

  /**
   * These static setters write one field from a value the caller already holds, without going
   * through any provider.
   */
  public static void injectLinearLayoutManager(
      HomeFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  public static void injectHomeAdapter(HomeFragment instance, HomeAdapter homeAdapter) {
    instance.homeAdapter = homeAdapter;
  }

  public static void injectList(HomeFragment instance, List<HomeDateBean> list) {
    instance.list = list;
  }

  public static void injectIntentFilter(HomeFragment instance, IntentFilter intentFilter) {
    instance.intentFilter = intentFilter;
  }
}
