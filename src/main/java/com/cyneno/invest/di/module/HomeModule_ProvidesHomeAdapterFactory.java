/*
 * Builds a HomeAdapter for Dagger: get() pulls a HomeDateBean list from the injected provider and
 * passes it, with the stored module, to the static helper. The helper calls
 * HomeModule.providesHomeAdapter and rejects null. Nothing is cached between calls.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class HomeModule_ProvidesHomeAdapterFactory implements Factory<HomeAdapter> {
  private final HomeModule module;
  private final Provider<List<HomeDateBean>> listProvider;

  public HomeModule_ProvidesHomeAdapterFactory(HomeModule module, Provider<List<HomeDateBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public HomeAdapter get() {
    // The list is fetched again per call, so the adapter shares it with other consumers only if
    // the provider returns the same instance.
    return providesHomeAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvidesHomeAdapterFactory create(HomeModule module, Provider<List<HomeDateBean>> listProvider) {
    return new HomeModule_ProvidesHomeAdapterFactory(module, listProvider);
  }

  public static HomeAdapter providesHomeAdapter(HomeModule instance, List<HomeDateBean> list) {
    HomeAdapter adapter = instance.providesHomeAdapter(list);
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
