/*
 * Wraps MarkerKModule.providesResAccountData as a Dagger Factory keeping the module from
 * construction. Every get() calls the static method, which returns a new, blank ResAccountBean.
 */
package com.cyneno.invest.di.module;

import com.elvilix.operate.model.ResAccountBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkerKModule_ProvidesResAccountDataFactory implements Factory<ResAccountBean> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesResAccountDataFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesResAccountDataFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesResAccountDataFactory(module);
  }

  public static ResAccountBean providesResAccountData(MarkerKModule module) {
    ResAccountBean bean = module.providesResAccountData();
    // If the module returns null, this throws NullPointerException with the given message.
    Preconditions.checkNotNull(bean, "Cannot return null from a non-@Nullable @Provides method");
    return bean;
  }

  @Override
  public ResAccountBean get() {
    return providesResAccountData(module);
  }
}
