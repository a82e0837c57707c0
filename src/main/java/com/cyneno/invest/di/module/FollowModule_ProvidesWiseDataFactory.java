/*
 * Exposes FollowModule.providesWiseData as a Dagger Factory for a FollowWiseData list. get() goes
 * through the static helper, which calls the module and rejects null.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FollowModule_ProvidesWiseDataFactory implements Factory<List<FollowWiseData>> {
  private final FollowModule module;

  public FollowModule_ProvidesWiseDataFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public List<FollowWiseData> get() {
    return providesWiseData(module);
  }

  public static FollowModule_ProvidesWiseDataFactory create(FollowModule module) {
    return new FollowModule_ProvidesWiseDataFactory(module);
  }

  public static List<FollowWiseData> providesWiseData(FollowModule instance) {
    List<FollowWiseData> list = instance.providesWiseData();
    // The module builds a new ArrayList on every call, so separate get() calls never share a list.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
