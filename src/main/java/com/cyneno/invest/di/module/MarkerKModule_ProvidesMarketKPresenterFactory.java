package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MarketKPresenter;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Each get() returns a new MarketKPresenter. The module keeps no instance between calls, so
 * callers never share one.
 */
public final class MarkerKModule_ProvidesMarketKPresenterFactory implements b_2<MarketKPresenter> {
  private final MarkerKModule module;

  public MarkerKModule_ProvidesMarketKPresenterFactory(MarkerKModule module) {
    this.module = module;
  }

  public static MarkerKModule_ProvidesMarketKPresenterFactory create(MarkerKModule module) {
    return new MarkerKModule_ProvidesMarketKPresenterFactory(module);
  }

  public static MarketKPresenter providesMarketKPresenter(MarkerKModule module) {
    MarketKPresenter presenter = module.providesMarketKPresenter();
    c_2.a(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  @Override
  public MarketKPresenter get() {
    return providesMarketKPresenter(module);
  }
}
