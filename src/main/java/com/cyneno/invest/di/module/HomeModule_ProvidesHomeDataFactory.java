package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.HomeDateBean;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * Each get() returns a fresh empty HomeDateBean list. This class never reuses a list across calls.
 */
public final class HomeModule_ProvidesHomeDataFactory implements b_2<List<HomeDateBean>> {
  private final HomeModule module;

  public HomeModule_ProvidesHomeDataFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public List<HomeDateBean> get() {
    return providesHomeData(module);
  }

  public static HomeModule_ProvidesHomeDataFactory create(HomeModule module) {
    return new HomeModule_ProvidesHomeDataFactory(module);
  }

  public static List<HomeDateBean> providesHomeData(HomeModule instance) {
    List<HomeDateBean> list = instance.providesHomeData();
    c_2.a(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
