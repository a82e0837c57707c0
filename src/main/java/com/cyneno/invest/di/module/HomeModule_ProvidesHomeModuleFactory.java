/*
 * Exposes HomeModule's presenter method as a Dagger Factory for HomePresenter. get() passes the
 * stored module to the static helper, which calls providesHomeModule and checks the result.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.HomePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesHomeModuleFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  public HomeModule_ProvidesHomeModuleFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    return providesHomeModule(module);
  }

  public static HomeModule_ProvidesHomeModuleFactory create(HomeModule module) {
    return new HomeModule_ProvidesHomeModuleFactory(module);
  }

  public static HomePresenter providesHomeModule(HomeModule instance) {
    HomePresenter presenter = instance.providesHomeModule();
    // Throws NullPointerException if the module returns null; otherwise each call yields the new
    // presenter the module built.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
