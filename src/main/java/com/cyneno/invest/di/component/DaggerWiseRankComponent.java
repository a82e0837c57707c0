/*
 * Injects a WiseRankActivity with a presenter and a WiseRankAdapter, both drawn from one
 * WiseRankModule. The Builder makes the module optional by creating one in build(), so create()
 * works without arguments. inject runs injectWiseRankActivity, which sets the presenter through
 * the base activity's injector and then sets the adapter built by getWiseRankAdapter. Every step
 * calls the providers again, since the component caches nothing.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.WiseRankModule;
import com.cyneno.invest.di.module.WiseRankModule_ProvidesWisAdapterFactory;
import com.cyneno.invest.di.module.WiseRankModule_ProvidesWiseDataFactory;
import com.cyneno.invest.di.module.WiseRankModule_ProvidesWiseRankModuleFactory;
import com.cyneno.invest.mvp.ui.activity.WiseRankActivity;
import com.cyneno.invest.mvp.ui.activity.WiseRankActivity_MembersInjector;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;

import dagger.internal.Preconditions;

public final class DaggerWiseRankComponent implements WiseRankComponent {
  private final WiseRankModule wiseRankModule;

  private DaggerWiseRankComponent(WiseRankModule wiseRankModuleParam) {
    this.wiseRankModule = wiseRankModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static WiseRankComponent create() {
    return new Builder().build();
  }

  /**
   * The adapter is built in two steps: providesWiseData first yields the data, which is then
   * passed into providesWisAdapter on the same module.
   */
  private WiseRankAdapter getWiseRankAdapter() {
    return WiseRankModule_ProvidesWisAdapterFactory.providesWisAdapter(wiseRankModule,
        WiseRankModule_ProvidesWiseDataFactory.providesWiseData(wiseRankModule));
  }

  private WiseRankActivity injectWiseRankActivity(WiseRankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance,
        WiseRankModule_ProvidesWiseRankModuleFactory.providesWiseRankModule(wiseRankModule));
    WiseRankActivity_MembersInjector.injectAdapter(instance, getWiseRankAdapter());
    return instance;
  }

  @Override
  public void inject(WiseRankActivity activity) {
    injectWiseRankActivity(activity);
  }

  public static final class Builder {
    private WiseRankModule wiseRankModule;

    private Builder() {
    }

    public WiseRankComponent build() {
      if (wiseRankModule == null) {
        this.wiseRankModule = new WiseRankModule();
      }
      return new DaggerWiseRankComponent(wiseRankModule);
    }

    public Builder wiseRankModule(WiseRankModule wiseRankModule) {
      // Rejects null with a NullPointerException, so a null cannot slip past the default in
      // build().
      Preconditions.checkNotNull(wiseRankModule);
      this.wiseRankModule = wiseRankModule;
      return this;
    }
  }
}
