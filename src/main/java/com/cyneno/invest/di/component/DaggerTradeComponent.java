/*
 * Injects a TradeFragment with three values from one TradeModule. The presenter is set through the
 * base fragment's injector, then a list and a map are set through the fragment's own injector. The
 * Builder accepts an optional module and creates one in build() when none is given, so create()
 * suffices. Each injection calls all three providers again on the held module; the component keeps
 * no other state.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.di.module.TradeModule;
import com.cyneno.invest.di.module.TradeModule_ProvicesTradeModuleFactory;
import com.cyneno.invest.di.module.TradeModule_ProvidesListFactory;
import com.cyneno.invest.di.module.TradeModule_ProvidesMapFactory;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTradeComponent implements TradeComponent {
  private final TradeModule tradeModule;

  private DaggerTradeComponent(TradeModule tradeModuleParam) {
    this.tradeModule = tradeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static TradeComponent create() {
    return new Builder().build();
  }

  private TradeFragment injectTradeFragment(TradeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance,
        TradeModule_ProvicesTradeModuleFactory.provicesTradeModule(tradeModule));
    // The list and map come from separate provider methods of the same module, each called once
    // per injection, so a re-injected fragment receives whatever those methods return on the new
    // call.
    TradeFragment_MembersInjector.injectMAppList(instance, TradeModule_ProvidesListFactory.providesList(tradeModule));
    TradeFragment_MembersInjector.injectMAppMap(instance, TradeModule_ProvidesMapFactory.providesMap(tradeModule));
    return instance;
  }

  @Override
  public void inject(TradeFragment tradeFragment) {
    injectTradeFragment(tradeFragment);
  }

  public static final class Builder {
    private TradeModule tradeModule;

    private Builder() {
    }

    public TradeComponent build() {
      if (tradeModule == null) {
        this.tradeModule = new TradeModule();
      }
      return new DaggerTradeComponent(tradeModule);
    }

    public Builder tradeModule(TradeModule tradeModule) {
      Preconditions.checkNotNull(tradeModule);
      this.tradeModule = tradeModule;
      return this;
    }
  }
}
