/*
 * Wraps MainModule.providesMineFragment as a Dagger Factory. get() hands the stored module to the
 * static method, and each call produces a new MineFragment.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.fragment.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMineFragmentFactory implements Factory<MineFragment> {
  private final MainModule module;

  public MainModule_ProvidesMineFragmentFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesMineFragmentFactory create(MainModule module) {
    return new MainModule_ProvidesMineFragmentFactory(module);
  }

  public static MineFragment providesMineFragment(MainModule module) {
    MineFragment fragment = module.providesMineFragment();
    // Throws NullPointerException with the message below when the module returns null.
    Preconditions.checkNotNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
    return fragment;
  }

  @Override
  public MineFragment get() {
    return providesMineFragment(module);
  }
}
