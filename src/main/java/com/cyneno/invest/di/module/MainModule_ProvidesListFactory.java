/*
 * Turns MainModule.providesList into a Dagger Factory. Each get() hands back a new empty ArrayList
 * of fragments, the kind of list that providesFragmentList fills only while it is empty.
 */
package com.cyneno.invest.di.module;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvidesListFactory implements Factory<ArrayList<Fragment>> {
  private final MainModule module;

  public MainModule_ProvidesListFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesListFactory create(MainModule module) {
    return new MainModule_ProvidesListFactory(module);
  }

  public static ArrayList<Fragment> providesList(MainModule module) {
    ArrayList<Fragment> list = module.providesList();
    // A null list throws NullPointerException here instead of failing further on.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }

  @Override
  public ArrayList<Fragment> get() {
    return providesList(module);
  }
}
