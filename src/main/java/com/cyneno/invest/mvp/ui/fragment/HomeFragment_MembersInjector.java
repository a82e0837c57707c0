package com.cyneno.invest.mvp.ui.fragment;

import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;

import c.b_2;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.presenter.HomePresenter;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;

import d.a.a_2;

import java.util.List;

/**
 * Fills HomeFragment's injected fields from the providers. HomeFragment uses list, intentFilter,
 * homeAdapter and linearLayoutManager in initVariable, so this must run first.
 */
public final class HomeFragment_MembersInjector implements b_2<HomeFragment> {
  private final a_2<HomePresenter> mPresenterProvider;

  private final a_2<LinearLayoutManager> linearLayoutManagerProvider;

  private final a_2<HomeAdapter> homeAdapterProvider;

  private final a_2<List<HomeDateBean>> listProvider;

  private final a_2<IntentFilter> intentFilterProvider;

  public HomeFragment_MembersInjector(
      a_2<HomePresenter> mPresenterProvider,
      a_2<LinearLayoutManager> linearLayoutManagerProvider,
      a_2<HomeAdapter> homeAdapterProvider,
      a_2<List<HomeDateBean>> listProvider,
      a_2<IntentFilter> intentFilterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.homeAdapterProvider = homeAdapterProvider;
    this.listProvider = listProvider;
    this.intentFilterProvider = intentFilterProvider;
  }

  public static b_2<HomeFragment> create(
      a_2<HomePresenter> mPresenterProvider,
      a_2<LinearLayoutManager> linearLayoutManagerProvider,
      a_2<HomeAdapter> homeAdapterProvider,
      a_2<List<HomeDateBean>> listProvider,
      a_2<IntentFilter> intentFilterProvider) {
    return new HomeFragment_MembersInjector(
        mPresenterProvider,
        linearLayoutManagerProvider,
        homeAdapterProvider,
        listProvider,
        intentFilterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The presenter field belongs to BaseFragment, so it is set through that class's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Each provider is asked once per injected instance. Whether it returns a shared object
    // depends on the component that built it.
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.homeAdapter = homeAdapterProvider.get();
    instance.list = listProvider.get();
    instance.intentFilter = intentFilterProvider.get();
  }

  /**
   * The static injectors set a single field and skip the presenter, for callers wiring a fragment
   * by hand.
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
