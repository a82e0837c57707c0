/*
 * Adapts BackPwdModule to Dagger's Factory interface so the object graph can obtain a
 * BackPwdPresenter. get() forwards the stored module to the static helper, which calls the
 * module's provider method and rejects a null result. Nothing is cached here, so each get()
 * returns whatever new presenter the module builds.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.BackPwdPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BackPwdModule_ProvicesBackPwdModuleFactory implements Factory<BackPwdPresenter> {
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

  public static BackPwdPresenter ProvicesBackPwdModule(BackPwdModule instance) {
    BackPwdPresenter presenter = instance.ProvicesBackPwdModule();
    // Throws NullPointerException with this message if the module returns null, so null never
    // reaches an injection target.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
