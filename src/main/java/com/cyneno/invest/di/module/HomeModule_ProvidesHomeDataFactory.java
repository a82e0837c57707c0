/*
 * Exposes HomeModule.providesHomeData as a Dagger Factory for a HomeDateBean list. get() routes
 * through the static helper, which calls the module and null-checks the result.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.HomeDateBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomeModule_ProvidesHomeDataFactory implements Factory<List<HomeDateBean>> {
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
    // The module creates a new ArrayList per call, so each get() yields a distinct empty list.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
