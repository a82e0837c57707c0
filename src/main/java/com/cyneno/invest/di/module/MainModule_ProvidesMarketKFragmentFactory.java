/*
 * Exposes MainModule.providesMarketKFragment as a Dagger Factory that keeps the module given at
 * construction. Every get() calls the static method, which asks the module for a new
 * MarketKFragment.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMarketKFragmentFactory implements Factory<MarketKFragment> {
  private final MainModule module;

  public MainModule_ProvidesMarketKFragmentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesMarketKFragmentFactory create(MainModule module) {
    return new MainModule_ProvidesMarketKFragmentFactory(module);
  }

  public static MarketKFragment providesMarketKFragment(MainModule module) {
    MarketKFragment fragment = module.providesMarketKFragment();
    // A null fragment from the module throws NullPointerException with this message.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  @Override
  public MarketKFragment get() {
    return providesMarketKFragment(module);
  }
}
