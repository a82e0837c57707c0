/*
 * Exposes FollowModule.providesFollowData as a Dagger Factory for a FollowData list. get() routes
 * through the static helper, which calls the module and checks for null.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProvidesFollowDataFactory implements Factory<List<FollowData>> {
  private final FollowModule module;

  public FollowModule_ProvidesFollowDataFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public List<FollowData> get() {
    return providesFollowData(module);
  }

  public static FollowModule_ProvidesFollowDataFactory create(FollowModule module) {
    return new FollowModule_ProvidesFollowDataFactory(module);
  }

  public static List<FollowData> providesFollowData(FollowModule instance) {
    List<FollowData> list = instance.providesFollowData();
    // Because the module creates a new ArrayList per call, each get() yields a distinct empty
    // list.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
