package com.cyneno.invest.di.module;

import android.content.IntentFilter;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Each get() asks the module again, so every caller receives its own IntentFilter holding the
 * twelve actions.
 */
public final class MainModule_ProvidesIntentFilterFactory implements b_2<IntentFilter> {
  private final MainModule module;

  public MainModule_ProvidesIntentFilterFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesIntentFilterFactory create(MainModule module) {
    return new MainModule_ProvidesIntentFilterFactory(module);
  }

  public static IntentFilter providesIntentFilter(MainModule module) {
    IntentFilter filter = module.providesIntentFilter();
    c_2.a(filter, "Cannot return null from a non-@Nullable @Provides method");
    return filter;
  }

  @Override
  public IntentFilter get() {
    return providesIntentFilter(module);
  }
}
