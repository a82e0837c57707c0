/*
 * Exposes HomeModule.providesIntent as a Dagger Factory for an IntentFilter. get() goes through
 * the static helper, which calls the module and rejects a null result.
 */
package com.cyneno.invest.di.module;

import android.content.IntentFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesIntentFactory implements Factory<IntentFilter> {
  private final HomeModule module;

  public HomeModule_ProvidesIntentFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public IntentFilter get() {
    return providesIntent(module);
  }

  public static HomeModule_ProvidesIntentFactory create(HomeModule module) {
    return new HomeModule_ProvidesIntentFactory(module);
  }

  public static IntentFilter providesIntent(HomeModule instance) {
    IntentFilter filter = instance.providesIntent();
    // Each call yields a new filter from the module, so changes to one filter do not affect
    // filters handed out later.
    Preconditions.checkNotNull(filter, "Cannot return null from a non-@Nullable @Provides method");
    return filter;
  }
}
