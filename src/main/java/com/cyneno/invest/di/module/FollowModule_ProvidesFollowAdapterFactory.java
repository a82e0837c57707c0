/*
 * Builds a FollowAdapter for Dagger: get() pulls a FollowData list from the injected provider and
 * passes it, with the stored module, to the static helper. The helper calls
 * FollowModule.providesFollowAdapter and rejects a null result. No instance is cached, so each
 * get() asks both the provider and the module again.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowData;
import com.cyneno.invest.mvp.ui.adapter.FollowAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProvidesFollowAdapterFactory implements Factory<FollowAdapter> {
  private final FollowModule module;
  private final Provider<List<FollowData>> list2Provider;

  public FollowModule_ProvidesFollowAdapterFactory(FollowModule module, Provider<List<FollowData>> list2Provider) {
    this.module = module;
    this.list2Provider = list2Provider;
  }

  @Override
  public FollowAdapter get() {
    // The list is re-fetched per call, so the adapter shares a list with other injected objects
    // only if the provider returns the same instance.
    return providesFollowAdapter(module, list2Provider.get());
  }

  public static FollowModule_ProvidesFollowAdapterFactory create(FollowModule module, Provider<List<FollowData>> list2Provider) {
    return new FollowModule_ProvidesFollowAdapterFactory(module, list2Provider);
  }

  public static FollowAdapter providesFollowAdapter(FollowModule instance, List<FollowData> list2) {
    FollowAdapter adapter = instance.providesFollowAdapter(list2);
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
