package com.cyneno.invest.di.module;

import com.elvilix.operate.model.ProGroupBean;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Each get() returns a new, empty ProGroupBean. The module holds no instance, so callers never
 * share one.
 */
public final class MarkerKModule_ProvidesProGroupDataFactory implements b_2<ProGroupBean> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesProGroupDataFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesProGroupDataFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesProGroupDataFactory(module);
  }

  public static ProGroupBean providesProGroupData(MarkerKModule module) {
    ProGroupBean bean = module.providesProGroupData();
    c_2.a(bean, "Cannot return null from a non-@Nullable @Provides method");
    return bean;
  }

  @Override
  public ProGroupBean get() {
    return providesProGroupData(module);
  }
}
