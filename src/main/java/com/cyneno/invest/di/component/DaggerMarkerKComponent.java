/*
 * Builds and fills a MarketKFragment with its presenter, adapter, group list, layout manager and
 * item decoration. The Builder collects two modules. It creates a MarkerKModule when none is given
 * but refuses to build without a LayoutManagerModule, so, unlike the other components here, there
 * is no create() shortcut. inject hands the fragment to injectMarketKFragment, which calls each
 * provider on the held modules afresh on every injection; the component caches nothing between
 * calls.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesHoriItemDecorationFactory;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory;
import com.cyneno.invest.di.module.MarkerKModule;
import com.cyneno.invest.di.module.MarkerKModule_ProvidesMarketKPresenterFactory;
import com.cyneno.invest.di.module.MarkerKModule_ProvidesMarketKProAdapterFactory;
import com.cyneno.invest.di.module.MarkerKModule_ProvidesProGroupListFactory;
import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMarkerKComponent implements MarkerKComponent {
  private final LayoutManagerModule layoutManagerModule;

  private final MarkerKModule markerKModule;

  private DaggerMarkerKComponent(MarkerKModule markerKModuleParam, LayoutManagerModule layoutManagerModuleParam) {
    this.markerKModule = markerKModuleParam;
    this.layoutManagerModule = layoutManagerModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the adapter from the module's provider, passing it a group list fetched by its own call
   * to providesProGroupList.
   */
  private MarketKProAdapter getMarketKProAdapter() {
    return MarkerKModule_ProvidesMarketKProAdapterFactory.providesMarketKProAdapter(markerKModule,
        MarkerKModule_ProvidesProGroupListFactory.providesProGroupList(markerKModule));
  }

  private MarketKFragment injectMarketKFragment(MarketKFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance,
        MarkerKModule_ProvidesMarketKPresenterFactory.providesMarketKPresenter(markerKModule));
    MarketKFragment_MembersInjector.injectMarketKProAdapter(instance, getMarketKProAdapter());
    // This list comes from a second providesProGroupList call, separate from the one inside
    // getMarketKProAdapter, so whether the fragment and its adapter hold one list depends on what
    // the module returns.
    MarketKFragment_MembersInjector.injectListPro(instance,
        MarkerKModule_ProvidesProGroupListFactory.providesProGroupList(markerKModule));
    // The horizontal layout manager and the item decoration both come from the caller-supplied
    // LayoutManagerModule, the only module build() will not create.
    MarketKFragment_MembersInjector.injectLinearLayoutManager(instance,
        LayoutManagerModule_ProvidesHorizontalLinearLayoutManagerFactory.providesHorizontalLinearLayoutManager(layoutManagerModule));
    MarketKFragment_MembersInjector.injectHoriItemDecoration(instance,
        LayoutManagerModule_ProvidesHoriItemDecorationFactory.providesHoriItemDecoration(layoutManagerModule));
    return instance;
  }

  @Override
  public void inject(MarketKFragment fragment) {
    injectMarketKFragment(fragment);
  }

  public static final class Builder {
    private MarkerKModule markerKModule;

    private LayoutManagerModule layoutManagerModule;

    private Builder() {
    }

    public MarkerKComponent build() {
      // A missing MarkerKModule is replaced by a default one, so calling markerKModule()
      // beforehand is optional.
      if (markerKModule == null) {
        this.markerKModule = new MarkerKModule();
      }

      // the layout manager module has no default and must be supplied
      Preconditions.checkBuilderRequirement(layoutManagerModule, LayoutManagerModule.class);

      return new DaggerMarkerKComponent(markerKModule, layoutManagerModule);
    }

    public Builder markerKModule(MarkerKModule markerKModule) {
      // A null module is rejected here with a NullPointerException rather than surfacing later in
      // build().
      Preconditions.checkNotNull(markerKModule);
      this.markerKModule = markerKModule;
      return this;
    }

    public Builder layoutManagerModule(LayoutManagerModule layoutManagerModule) {
      Preconditions.checkNotNull(layoutManagerModule);
      this.layoutManagerModule = layoutManagerModule;
      return this;
    }
  }
}
