/*
 * Wraps MainModule.providesIntentFilter as a Dagger Factory. Each get() runs the module method
 * again and so builds a fresh filter holding the module's twelve actions.
 */
package com.cyneno.invest.di.module;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesIntentFilterFactory implements Factory<IntentFilter> {
  private final MainModule module;

  public MainModule_ProvidesIntentFilterFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesIntentFilterFactory create(MainModule module) {
    return new MainModule_ProvidesIntentFilterFactory(module);
  }

  public static IntentFilter providesIntentFilter(MainModule module) {
    IntentFilter filter = module.providesIntentFilter();
    // Stops a null filter from reaching the graph by throwing NullPointerException with this
    // message.
    Preconditions.checkNotNull(filter, "Cannot return null from a non-@Nullable @Provides method");
    return filter;
  }

  @Override
  public IntentFilter get() {
    return providesIntentFilter(module);
  }
}
