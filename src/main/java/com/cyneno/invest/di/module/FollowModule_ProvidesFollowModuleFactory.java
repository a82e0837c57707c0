/*
 * Exposes FollowModule's presenter method as a Dagger Factory for FollowPresenter. get() passes
 * the stored module to the static helper, which calls providesFollowModule and null-checks the
 * result. Each get() returns a new presenter, since the module constructs one per call.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.FollowPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowModule_ProvidesFollowModuleFactory implements Factory<FollowPresenter> {
  private final FollowModule module;

  public FollowModule_ProvidesFollowModuleFactory(FollowModule module) {
    this.module = module;
  }

  @Override
  public FollowPresenter get() {
    return providesFollowModule(module);
  }

  public static FollowModule_ProvidesFollowModuleFactory create(FollowModule module) {
    return new FollowModule_ProvidesFollowModuleFactory(module);
  }

  public static FollowPresenter providesFollowModule(FollowModule instance) {
    FollowPresenter presenter = instance.providesFollowModule();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
