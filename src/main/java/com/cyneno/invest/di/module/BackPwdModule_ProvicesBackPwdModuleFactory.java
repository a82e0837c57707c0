package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.BackPwdPresenter;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Every get() goes back to the module, so each caller receives its own new presenter unless
 * something outside this class keeps one.
 */
public final class BackPwdModule_ProvicesBackPwdModuleFactory implements b_2<BackPwdPresenter> {
  private final BackPwdModule module;

  public BackPwdModule_ProvicesBackPwdModuleFactory(BackPwdModule module) {
    this.module = module;
  }

  @Override
  public BackPwdPresenter get() {
    return ProvicesBackPwdModule(module);
  }

  public static BackPwdModule_ProvicesBackPwdModuleFactory create(BackPwdModule module) {
    return new BackPwdModule_ProvicesBackPwdModuleFactory(module);
  }

  /**
   * The static form lets a caller holding a module get the presenter without building a factory
   * object.
   */
  public static BackPwdPresenter ProvicesBackPwdModule(BackPwdModule instance) {
    BackPwdPresenter presenter = instance.ProvicesBackPwdModule();
    c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
