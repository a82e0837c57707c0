/*
 * Exposes the module's vertical LinearLayoutManager method as a Dagger Factory. get() routes
 * through the static helper, which calls the module and null-checks the result. A new manager is
 * built per call, so separate RecyclerViews do not end up sharing one.
 */
package com.cyneno.invest.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerModule_ProvidesLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final LayoutManagerModule module;

  public LayoutManagerModule_ProvidesLinearLayoutManagerFactory(LayoutManagerModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return providesLinearLayoutManager(module);
  }

  public static LayoutManagerModule_ProvidesLinearLayoutManagerFactory create(LayoutManagerModule module) {
    return new LayoutManagerModule_ProvidesLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager providesLinearLayoutManager(LayoutManagerModule instance) {
    LinearLayoutManager manager = instance.providesLinearLayoutManager();
    // Throws NullPointerException with this message if the module returns null.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
