/*
 * Adapts MarkerKModule.providesProGroupData to Dagger's Factory interface. get() passes the stored
 * module to the static method, and each call yields a new, blank ProGroupBean.
 */
package com.cyneno.invest.di.module;

import com.elvilix.operate.model.ProGroupBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkerKModule_ProvidesProGroupDataFactory implements Factory<ProGroupBean> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesProGroupDataFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesProGroupDataFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesProGroupDataFactory(module);
  }

  public static ProGroupBean providesProGroupData(MarkerKModule module) {
    ProGroupBean bean = module.providesProGroupData();
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(bean, "Cannot return null from a non-@Nullable @Provides method");
    return bean;
  }

  @Override
  public ProGroupBean get() {
    return providesProGroupData(module);
  }
}
