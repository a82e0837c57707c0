/*
 * Wraps MineModule.ProvicesMineModule as a Dagger Factory. get() calls the static method with the
 * stored module, and each call yields a new MinePresenter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MinePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvicesMineModuleFactory implements Factory<MinePresenter> {
  private final MineModule module;

  public MineModule_ProvicesMineModuleFactory(MineModule module) {
    this.module = module;
  }

  public static MinePresenter ProvicesMineModule(MineModule module) {
    MinePresenter presenter = module.ProvicesMineModule();
    // A null presenter throws NullPointerException with the message below.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static MineModule_ProvicesMineModuleFactory create(MineModule module) {
    return new MineModule_ProvicesMineModuleFactory(module);
  }

  @Override
  public MinePresenter get() {
    return ProvicesMineModule(module);
  }
}
