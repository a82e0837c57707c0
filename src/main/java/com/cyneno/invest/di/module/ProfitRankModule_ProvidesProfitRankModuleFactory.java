/*
 * Adapts ProfitRankModule.providesProfitRankModule to Dagger's Factory interface. The module is
 * kept from construction, and each get() runs the static method, which asks the module for a new
 * ProfitRankPresenter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.ProfitRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfitRankModule_ProvidesProfitRankModuleFactory implements Factory<ProfitRankPresenter> {
  private final ProfitRankModule module;

  public ProfitRankModule_ProvidesProfitRankModuleFactory(ProfitRankModule module) {
    this.module = module;
  }

  public static ProfitRankModule_ProvidesProfitRankModuleFactory create(ProfitRankModule module) {
    return new ProfitRankModule_ProvidesProfitRankModuleFactory(module);
  }

  public static ProfitRankPresenter providesProfitRankModule(ProfitRankModule module) {
    ProfitRankPresenter presenter = module.providesProfitRankModule();
    // If the module returns null, this throws NullPointerException with the message below.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public ProfitRankPresenter get() {
    return providesProfitRankModule(module);
  }
}
