package com.cyneno.invest.di.module;

import android.support.v4.app.Fragment;

import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import d.a.a_2;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.ArrayList;

/**
 * Builds the fragment list from six providers: one for the list itself and one for each fragment.
 */
public final class MainModule_ProvidesFragmentListFactory implements b_2<ArrayList<Fragment>> {
  private final MainModule module;

  private final a_2<ArrayList<Fragment>> listProvider;

  private final a_2<HomeFragment> homeFragmentProvider;

  private final a_2<MarketKFragment> marketKFragmentProvider;

  private final a_2<TradeFragment> tradeFragmentProvider;

  private final a_2<FollowFragment> followFragmentProvider;

  private final a_2<MineFragment> mineFragmentProvider;

  /**
   * Providers are only stored here. None is read until get() runs.
   */
  public MainModule_ProvidesFragmentListFactory(
      MainModule module,
      a_2<ArrayList<Fragment>> listProvider,
      a_2<HomeFragment> homeFragmentProvider,
      a_2<MarketKFragment> marketKFragmentProvider,
      a_2<TradeFragment> tradeFragmentProvider,
      a_2<FollowFragment> followFragmentProvider,
      a_2<MineFragment> mineFragmentProvider) {
    this.module = module;
    this.listProvider = listProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.marketKFragmentProvider = marketKFragmentProvider;
    this.tradeFragmentProvider = tradeFragmentProvider;
    this.followFragmentProvider = followFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
  }

  public static MainModule_ProvidesFragmentListFactory create(
      MainModule module,
      a_2<ArrayList<Fragment>> listProvider,
      a_2<HomeFragment> homeFragmentProvider,
      a_2<MarketKFragment> marketKFragmentProvider,
      a_2<TradeFragment> tradeFragmentProvider,
      a_2<FollowFragment> followFragmentProvider,
      a_2<MineFragment> mineFragmentProvider) {
    return new MainModule_ProvidesFragmentListFactory(module, listProvider, homeFragmentProvider, marketKFragmentProvider, tradeFragmentProvider, followFragmentProvider, mineFragmentProvider);
  }

  /**
   * Lets callers pass the arguments directly, without providers. The same list object comes back,
   * filled only if it was empty.
   */
  public static ArrayList<Fragment> providesFragmentList(MainModule module, ArrayList<Fragment> list, HomeFragment homeFragment, MarketKFragment marketKFragment, TradeFragment tradeFragment, FollowFragment followFragment, MineFragment mineFragment) {
    ArrayList<Fragment> fragments = module.providesFragmentList(list, homeFragment, marketKFragment, tradeFragment, followFragment, mineFragment);
    c_2.a(fragments, "Cannot return null from a non-@Nullable @Provides method");
    return fragments;
  }

  @Override
  public ArrayList<Fragment> get() {
    // Every provider is queried on each call, in argument order. This happens even when the list
    // already holds fragments, in which case the five fetched fragments go unused.
    return providesFragmentList(module, listProvider.get(), homeFragmentProvider.get(), marketKFragmentProvider.get(), tradeFragmentProvider.get(), followFragmentProvider.get(), mineFragmentProvider.get());
  }
}
