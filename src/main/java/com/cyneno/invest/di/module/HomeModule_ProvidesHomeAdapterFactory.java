package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;

import d.a.a_2;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * listProvider.get() is read on every get(), so each HomeAdapter is built around whatever list
 * that call returns.
 */
public final class HomeModule_ProvidesHomeAdapterFactory implements b_2<HomeAdapter> {
  private final HomeModule module;
  private final a_2<List<HomeDateBean>> listProvider;

  public HomeModule_ProvidesHomeAdapterFactory(HomeModule module, a_2<List<HomeDateBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeAdapter get() {
    return providesHomeAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvidesHomeAdapterFactory create(HomeModule module, a_2<List<HomeDateBean>> listProvider) {
    return new HomeModule_ProvidesHomeAdapterFactory(module, listProvider);
  }

  /**
   * The static path uses the caller's list directly and returns the module's adapter unchanged.
   */
  public static HomeAdapter providesHomeAdapter(HomeModule instance, List<HomeDateBean> list) {
    HomeAdapter adapter = instance.providesHomeAdapter(list);
    c_2.a(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
