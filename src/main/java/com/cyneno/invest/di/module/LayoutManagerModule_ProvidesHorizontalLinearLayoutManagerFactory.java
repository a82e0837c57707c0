/*
 * Exposes the module's horizontal LinearLayoutManager method as a Dagger Factory. get() goes
 * through the static helper, which calls the module and rejects null. Each get() returns a new
 * manager, so one RecyclerView's manager is never reused for another.
 */
package com.cyneno.invest.di.module;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final LayoutManagerModule module;

  public LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory(LayoutManagerModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return providesHorizontalLinearLayoutManager(module);
  }

  public static LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory create(LayoutManagerModule module) {
    return new LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory(module);
  }

  public static LinearLayoutManager providesHorizontalLinearLayoutManager(LayoutManagerModule instance) {
    LinearLayoutManager manager = instance.providesHorizontalLinearLayoutManager();
    // Throws NullPointerException with this message if the module returns null instead of a
    // manager.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
