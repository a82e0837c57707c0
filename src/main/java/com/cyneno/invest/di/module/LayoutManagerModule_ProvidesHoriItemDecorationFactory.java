/*
 * Exposes LayoutManagerModule.providesHoriItemDecoration as a Dagger Factory. get() passes the
 * stored module to the static helper, which calls the module and null-checks the result. Each call
 * builds a new decoration from the module's context, with nothing cached here.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.custom.HoriItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerModule_ProvidesHoriItemDecorationFactory implements Factory<HoriItemDecoration> {
  private final LayoutManagerModule module;

  public LayoutManagerModule_ProvidesHoriItemDecorationFactory(LayoutManagerModule module) {
    this.module = module;
  }

  @Override
  public HoriItemDecoration get() {
    return providesHoriItemDecoration(module);
  }

  public static LayoutManagerModule_ProvidesHoriItemDecorationFactory create(LayoutManagerModule module) {
    return new LayoutManagerModule_ProvidesHoriItemDecorationFactory(module);
  }

  public static HoriItemDecoration providesHoriItemDecoration(LayoutManagerModule instance) {
    HoriItemDecoration decoration = instance.providesHoriItemDecoration();
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(decoration, "Cannot return null from a non-@Nullable @Provides method");
    return decoration;
  }
}
