/*
 * Exposes MarkerKModule.providesProGroupList as a Dagger Factory. Each get() runs the module
 * method again and returns a new empty list, the type of list that the adapter factory's provider
 * supplies.
 */
package com.cyneno.invest.di.module;

import com.elvilix.operate.model.ProGroupBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MarkerKModule_ProvidesProGroupListFactory implements Factory<List<ProGroupBean>> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesProGroupListFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesProGroupListFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesProGroupListFactory(module);
  }

  public static List<ProGroupBean> providesProGroupList(MarkerKModule module) {
    List<ProGroupBean> list = module.providesProGroupList();
    // A null list from the module throws NullPointerException with the message below.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  @Override
  public List<ProGroupBean> get() {
    return providesProGroupList(module);
  }
}
