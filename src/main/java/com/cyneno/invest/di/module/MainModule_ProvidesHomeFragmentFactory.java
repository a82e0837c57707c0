/*
 * Exposes MainModule.providesHomeFragment as a Dagger Factory. get() passes the stored module to
 * the static method, which calls it and returns a new HomeFragment each time.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.fragment.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesHomeFragmentFactory implements Factory<HomeFragment> {
  private final MainModule module;

  public MainModule_ProvidesHomeFragmentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesHomeFragmentFactory create(MainModule module) {
    return new MainModule_ProvidesHomeFragmentFactory(module);
  }

  /**
   * A null from the module throws NullPointerException carrying the message below.
   */
  public static HomeFragment providesHomeFragment(MainModule module) {
    HomeFragment fragment = module.providesHomeFragment();
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  @Override
  public HomeFragment get() {
    return providesHomeFragment(module);
  }
}
