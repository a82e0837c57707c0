/*
 * Injects MainActivity's presenter, its four tab fragments, the fragment list and an intent filter
 * from seven providers. injectMembers sets the presenter first through the base activity's helper,
 * then each field in declaration order, calling get() once per provider on every call. The list
 * provider is separate from the four fragment providers, so whether the list holds those same
 * fragment instances depends on how the providers are bound, not on this class.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.MainPresenter;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import javax.inject.Provider;

import java.util.ArrayList;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<HomeFragment> mHomeFragmentProvider;

  private final Provider<MarketKFragment> marketFragmentProvider;

  private final Provider<TradeFragment> mTradeFragmentProvider;

  private final Provider<MineFragment> mineFragmentProvider;

  /**
   * The fragment list has its own provider; this class puts no fragments into it.
   */
  private final Provider<ArrayList<Fragment>> mFragmentListProvider;

  private final Provider<IntentFilter> filterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<HomeFragment> mHomeFragmentProvider,
      Provider<MarketKFragment> marketFragmentProvider,
      Provider<TradeFragment> mTradeFragmentProvider, Provider<MineFragment> mineFragmentProvider,
      Provider<ArrayList<Fragment>> mFragmentListProvider,
      Provider<IntentFilter> filterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHomeFragmentProvider = mHomeFragmentProvider;
    this.marketFragmentProvider = marketFragmentProvider;
    this.mTradeFragmentProvider = mTradeFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
    this.mFragmentListProvider = mFragmentListProvider;
    this.filterProvider = filterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider, Provider<HomeFragment> mHomeFragmentProvider,
      Provider<MarketKFragment> marketFragmentProvider,
      Provider<TradeFragment> mTradeFragmentProvider, Provider<MineFragment> mineFragmentProvider,
      Provider<ArrayList<Fragment>> mFragmentListProvider,
      Provider<IntentFilter> filterProvider) {
    // Arguments are passed in constructor order; each provider's type differs, so a swapped pair
    // does not compile.
    return new MainActivity_MembersInjector(
        mPresenterProvider,
        mHomeFragmentProvider,
        marketFragmentProvider,
        mTradeFragmentProvider,
        mineFragmentProvider,
        mFragmentListProvider,
        filterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter comes first because it is declared in the base class; the six MainActivity
    // fields follow.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMHomeFragment(instance, mHomeFragmentProvider.get());
    injectMarketFragment(instance, marketFragmentProvider.get());
    injectMTradeFragment(instance, mTradeFragmentProvider.get());
    injectMineFragment(instance, mineFragmentProvider.get());
    injectMFragmentList(instance, mFragmentListProvider.get());
    injectFilter(instance, filterProvider.get());
  }

  /**
   * Like the other static setters, it writes a non-private field of MainActivity directly, so a
   * component can set one field without building an injector.
   */
  public static void injectMHomeFragment(MainActivity instance, HomeFragment mHomeFragment) {
    instance.mHomeFragment = mHomeFragment;
  }

  public static void injectMarketFragment(MainActivity instance, MarketKFragment marketFragment) {
    instance.marketFragment = marketFragment;
  }

  public static void injectMTradeFragment(MainActivity instance, TradeFragment mTradeFragment) {
    instance.mTradeFragment = mTradeFragment;
  }

  public static void injectMineFragment(MainActivity instance, MineFragment mineFragment) {
    instance.mineFragment = mineFragment;
  }

  public static void injectMFragmentList(MainActivity instance,
      ArrayList<Fragment> mFragmentList) {
    instance.mFragmentList = mFragmentList;
  }

  /**
   * The IntentFilter is injected as a ready object; nothing here registers it.
   */
  public static void injectFilter(MainActivity instance, IntentFilter filter) {
    instance.filter = filter;
  }
}
