/*
 * Adapts IntegralMallModule to Dagger's Factory interface so the graph can obtain an
 * IntegralMallPresenter. get() forwards the stored module to the static helper, which calls the
 * module's provider method and rejects a null result. Nothing is cached, so each get() returns a
 * new presenter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.IntegralMallPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralMallModule_ProvidesIntegralMallModuleFactory implements Factory<IntegralMallPresenter> {
  private final IntegralMallModule module;

  public IntegralMallModule_ProvidesIntegralMallModuleFactory(IntegralMallModule module) {
    this.module = module;
  }

  @Override
  public IntegralMallPresenter get() {
    return providesIntegralMallModule(module);
  }

  public static IntegralMallModule_ProvidesIntegralMallModuleFactory create(IntegralMallModule module) {
    return new IntegralMallModule_ProvidesIntegralMallModuleFactory(module);
  }

  public static IntegralMallPresenter providesIntegralMallModule(IntegralMallModule instance) {
    IntegralMallPresenter presenter = instance.providesIntegralMallModule();
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
