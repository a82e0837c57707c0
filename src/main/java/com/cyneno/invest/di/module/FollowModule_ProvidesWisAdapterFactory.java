package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;

import d.a.a_2;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * listProvider.get() is read on every get(), so each FollowWiseAdapter is built around whatever
 * list that call returns.
 */
public final class FollowModule_ProvidesWisAdapterFactory implements b_2<FollowWiseAdapter> {
  private final FollowModule module;
  private final a_2<List<FollowWiseData>> listProvider;

  public FollowModule_ProvidesWisAdapterFactory(FollowModule module, a_2<List<FollowWiseData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public FollowWiseAdapter get() {
    return providesWisAdapter(module, listProvider.get());
  }

  public static FollowModule_ProvidesWisAdapterFactory create(FollowModule module, a_2<List<FollowWiseData>> listProvider) {
    return new FollowModule_ProvidesWisAdapterFactory(module, listProvider);
  }

  /**
   * The static path is for callers that already hold a list. The adapter comes from the module's
   * providesWisAdapter unchanged.
   */
  public static FollowWiseAdapter providesWisAdapter(FollowModule instance, List<FollowWiseData> list) {
    FollowWiseAdapter adapter = instance.providesWisAdapter(list);
    c_2.a(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
