/*
 * Fills a MainActivity with a presenter, four fragment fields, an ordered fragment list and an
 * intent filter, all from one MainModule. initialize() wraps the fragment and base-list factories
 * in DoubleCheck providers, so each of these is created once per component and the same instance
 * reaches both the activity's fragment fields and the fragment list. The presenter and intent
 * filter are not wrapped and are requested from the module on every inject call. The module is
 * optional, with build() supplying a default.
 */
package com.cyneno.invest.di.component;

import android.support.v4.app.Fragment;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.MainModule;
import com.cyneno.invest.di.module.MainModule_ProvidesFollowFragmentFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesFragmentListFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesHomeFragmentFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesIntentFilterFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesListFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesMainPresentFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesMarketKFragmentFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesMineFragmentFactory;
import com.cyneno.invest.di.module.MainModule_ProvidesTradeFragmentFactory;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.activity.MainActivity_MembersInjector;
import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class DaggerMainComponent implements MainComponent {
  /**
   * Memoized provider, whose FollowFragment reaches the activity only through the fragment list,
   * not through a field of its own.
   */
  private Provider<FollowFragment> providesFollowFragmentProvider;

  /**
   * Cached base list that providesFragmentList receives alongside the five fragments.
   */
  private Provider<ArrayList<Fragment>> providesListProvider;

  private Provider<MineFragment> providesMineFragmentProvider;

  private Provider<MarketKFragment> providesMarketKFragmentProvider;

  private Provider<HomeFragment> providesHomeFragmentProvider;

  private Provider<TradeFragment> providesTradeFragmentProvider;

  private MainModule mainModule;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static MainComponent create() {
    return DaggerMainComponent.builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.mainModule = builder.mainModule;
    // DoubleCheck caches the first value each factory yields, so if inject runs twice on this
    // component, the second activity receives the very same fragment objects.
    this.providesHomeFragmentProvider = DoubleCheck.provider(MainModule_ProvidesHomeFragmentFactory.create(builder.mainModule));
    this.providesMarketKFragmentProvider = DoubleCheck.provider(MainModule_ProvidesMarketKFragmentFactory.create(builder.mainModule));
    this.providesTradeFragmentProvider = DoubleCheck.provider(MainModule_ProvidesTradeFragmentFactory.create(builder.mainModule));
    this.providesMineFragmentProvider = DoubleCheck.provider(MainModule_ProvidesMineFragmentFactory.create(builder.mainModule));
    this.providesListProvider = DoubleCheck.provider(MainModule_ProvidesListFactory.create(builder.mainModule));
    this.providesFollowFragmentProvider = DoubleCheck.provider(MainModule_ProvidesFollowFragmentFactory.create(builder.mainModule));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  /**
   * Hands the module the cached base list and the five cached fragments in this order: home,
   * market, trade, follow, mine; how the list is assembled is left to providesFragmentList.
   */
  private ArrayList<Fragment> getNamedArrayListOfFragment() {
    return MainModule_ProvidesFragmentListFactory.providesFragmentList(mainModule, providesListProvider.get(), providesHomeFragmentProvider.get(), providesMarketKFragmentProvider.get(), providesTradeFragmentProvider.get(), providesFollowFragmentProvider.get(), providesMineFragmentProvider.get());
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Unlike the fragments, the presenter comes straight from the module on every inject.
    BaseActivity_MembersInjector.injectMPresenter(instance, MainModule_ProvidesMainPresentFactory.providesMainPresent(mainModule));
    MainActivity_MembersInjector.injectMHomeFragment(instance, providesHomeFragmentProvider.get());
    MainActivity_MembersInjector.injectMarketFragment(instance, providesMarketKFragmentProvider.get());
    MainActivity_MembersInjector.injectMTradeFragment(instance, providesTradeFragmentProvider.get());
    MainActivity_MembersInjector.injectMineFragment(instance, providesMineFragmentProvider.get());
    // Because the fragment providers are cached, the list built here refers to the same fragments
    // just injected into the fields above.
    MainActivity_MembersInjector.injectMFragmentList(instance, getNamedArrayListOfFragment());
    MainActivity_MembersInjector.injectFilter(instance, MainModule_ProvidesIntentFilterFactory.providesIntentFilter(mainModule));
    return instance;
  }

  public static final class Builder {
    private MainModule mainModule;

    private Builder() {}

    public MainComponent build() {
      // With no module supplied, a default MainModule is made here, which is what create() relies
      // on.
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new DaggerMainComponent(this);
    }

    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }
  }
}
