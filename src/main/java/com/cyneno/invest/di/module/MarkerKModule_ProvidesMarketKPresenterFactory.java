/*
 * Exposes MarkerKModule.providesMarketKPresenter as a Dagger Factory holding the module given at
 * construction. Every get() calls the static method, which creates a new MarketKPresenter through
 * the module.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MarketKPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkerKModule_ProvidesMarketKPresenterFactory implements Factory<MarketKPresenter> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesMarketKPresenterFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesMarketKPresenterFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesMarketKPresenterFactory(module);
  }

  public static MarketKPresenter providesMarketKPresenter(MarkerKModule module) {
    MarketKPresenter presenter = module.providesMarketKPresenter();
    // A null presenter from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public MarketKPresenter get() {
    return providesMarketKPresenter(module);
  }
}
