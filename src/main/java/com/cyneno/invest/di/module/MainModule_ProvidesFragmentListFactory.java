/*
 * Builds the main screen's fragment list by drawing one value from each of six providers and
 * passing them all to MainModule.providesFragmentList. The providers are stored at construction
 * and read only inside get(), so nothing is resolved until a list is requested. The module decides
 * whether the list gets filled; this class only forwards the arguments and rejects a null result.
 */
package com.cyneno.invest.di.module;

import android.support.v4.app.Fragment;

import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvidesFragmentListFactory implements Factory<ArrayList<Fragment>> {
  private final MainModule module;

  /**
   * Source of the list that providesFragmentList fills. If it hands back the same list each time,
   * only the first get() adds the fragments.
   */
  private final Provider<ArrayList<Fragment>> listProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  private final Provider<MarketKFragment> marketKFragmentProvider;

  private final Provider<TradeFragment> tradeFragmentProvider;

  private final Provider<FollowFragment> followFragmentProvider;

  private final Provider<MineFragment> mineFragmentProvider;

  public MainModule_ProvidesFragmentListFactory(
      MainModule module,
      Provider<ArrayList<Fragment>> listProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<MarketKFragment> marketKFragmentProvider,
      Provider<TradeFragment> tradeFragmentProvider,
      Provider<FollowFragment> followFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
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
      Provider<ArrayList<Fragment>> listProvider,
      Provider<HomeFragment> homeFragmentProvider,
      Provider<MarketKFragment> marketKFragmentProvider,
      Provider<TradeFragment> tradeFragmentProvider,
      Provider<FollowFragment> followFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
    return new MainModule_ProvidesFragmentListFactory(module, listProvider, homeFragmentProvider, marketKFragmentProvider, tradeFragmentProvider, followFragmentProvider, mineFragmentProvider);
  }

  /**
   * Static entry point that takes values already resolved, so callers can supply their own list
   * and fragments instead of providers. A null return throws NullPointerException.
   */
  public static ArrayList<Fragment> providesFragmentList(MainModule module, ArrayList<Fragment> list, HomeFragment homeFragment, MarketKFragment marketKFragment, TradeFragment tradeFragment, FollowFragment followFragment, MineFragment mineFragment) {
    ArrayList<Fragment> fragments = module.providesFragmentList(list, homeFragment, marketKFragment, tradeFragment, followFragment, mineFragment);
    Preconditions.checkNotNull(fragments, "Cannot return null from a non-@Nullable @Provides method");
    return fragments;
  }

  @Override
  public ArrayList<Fragment> get() {
    // Each get() asks every provider for a value: the list first, then home, market, trade, follow
    // and mine, matching the parameter order of the module method.
    return providesFragmentList(module, listProvider.get(), homeFragmentProvider.get(), marketKFragmentProvider.get(), tradeFragmentProvider.get(), followFragmentProvider.get(), mineFragmentProvider.get());
  }
}
