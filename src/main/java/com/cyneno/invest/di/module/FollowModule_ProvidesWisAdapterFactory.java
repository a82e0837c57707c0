/*
 * Builds a FollowWiseAdapter for Dagger: get() takes a FollowWiseData list from the injected
 * provider and hands it with the stored module to the static helper. The helper calls
 * FollowModule.providesWisAdapter and rejects a null result. Nothing is cached, so each get() asks
 * both the provider and the module again.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProvidesWisAdapterFactory implements Factory<FollowWiseAdapter> {
  private final FollowModule module;
  private final Provider<List<FollowWiseData>> listProvider;

  public FollowModule_ProvidesWisAdapterFactory(FollowModule module, Provider<List<FollowWiseData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public FollowWiseAdapter get() {
    // Fetching the list on each call means the adapter only shares data with other consumers if
    // the provider returns the same list instance.
    return providesWisAdapter(module, listProvider.get());
  }

  public static FollowModule_ProvidesWisAdapterFactory create(FollowModule module, Provider<List<FollowWiseData>> listProvider) {
    return new FollowModule_ProvidesWisAdapterFactory(module, listProvider);
  }

  public static FollowWiseAdapter providesWisAdapter(FollowModule instance, List<FollowWiseData> list) {
    FollowWiseAdapter adapter = instance.providesWisAdapter(list);
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
