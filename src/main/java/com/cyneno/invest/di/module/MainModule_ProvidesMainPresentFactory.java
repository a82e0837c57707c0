/*
 * Offers MainModule.providesMainPresent through Dagger's Factory interface. get() forwards the
 * stored module to the static method, so each call creates a new MainPresenter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMainPresentFactory implements Factory<MainPresenter> {
  private final MainModule module;

  public MainModule_ProvidesMainPresentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesMainPresentFactory create(MainModule module) {
    return new MainModule_ProvidesMainPresentFactory(module);
  }

  public static MainPresenter providesMainPresent(MainModule module) {
    MainPresenter presenter = module.providesMainPresent();
    // Throws NullPointerException with the message below if the module returns null.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public MainPresenter get() {
    return providesMainPresent(module);
  }
}
