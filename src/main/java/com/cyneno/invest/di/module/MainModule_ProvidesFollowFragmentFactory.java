/*
 * Adapts MainModule.providesFollowFragment to Dagger's Factory interface. The module is held from
 * construction, and each get() runs the module method again, which builds a new FollowFragment.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.fragment.FollowFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesFollowFragmentFactory implements Factory<FollowFragment> {
  private final MainModule module;

  public MainModule_ProvidesFollowFragmentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesFollowFragmentFactory create(MainModule module) {
    return new MainModule_ProvidesFollowFragmentFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module ever returns null.
   */
  public static FollowFragment providesFollowFragment(MainModule module) {
    FollowFragment fragment = module.providesFollowFragment();
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  @Override
  public FollowFragment get() {
    return providesFollowFragment(module);
  }
}
