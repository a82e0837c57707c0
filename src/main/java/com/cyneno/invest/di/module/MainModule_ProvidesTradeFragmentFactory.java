/*
 * Adapts MainModule.providesTradeFragment to Dagger's Factory interface. The module is kept from
 * construction, and each get() runs the static method, which builds a new TradeFragment through
 * the module.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesTradeFragmentFactory implements Factory<TradeFragment> {
  private final MainModule module;

  public MainModule_ProvidesTradeFragmentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesTradeFragmentFactory create(MainModule module) {
    return new MainModule_ProvidesTradeFragmentFactory(module);
  }

  public static TradeFragment providesTradeFragment(MainModule module) {
    TradeFragment fragment = module.providesTradeFragment();
    // If the module returns null, this throws NullPointerException with the given message.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  @Override
  public TradeFragment get() {
    return providesTradeFragment(module);
  }
}
