/*
 * Fills a HomeFragment with a presenter, a linear layout manager, a home adapter, the home data
 * list and an intent filter, drawing them from a HomeModule and a LayoutManagerModule. The Builder
 * defaults the HomeModule but insists on a LayoutManagerModule. Each inject call re-invokes the
 * modules' provides methods, and this class holds only the two module references.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.di.module.HomeModule;
import com.cyneno.invest.di.module.HomeModule_ProvidesHomeAdapterFactory;
import com.cyneno.invest.di.module.HomeModule_ProvidesHomeDataFactory;
import com.cyneno.invest.di.module.HomeModule_ProvidesHomeModuleFactory;
import com.cyneno.invest.di.module.HomeModule_ProvidesIntentFactory;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesLinearLayoutManagerFactory;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private LayoutManagerModule layoutManagerModule;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * There is no create() shortcut, since the layout module must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.homeModule = builder.homeModule;
    this.layoutManagerModule = builder.layoutManagerModule;
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Each call builds an adapter over the result of a fresh providesHomeData call.
   */
  private HomeAdapter getHomeAdapter() {
    return HomeModule_ProvidesHomeAdapterFactory.providesHomeAdapter(homeModule, HomeModule_ProvidesHomeDataFactory.providesHomeData(homeModule));
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, HomeModule_ProvidesHomeModuleFactory.providesHomeModule(homeModule));
    HomeFragment_MembersInjector.injectLinearLayoutManager(instance, LayoutManagerModule_ProvidesLinearLayoutManagerFactory.providesLinearLayoutManager(layoutManagerModule));
    // The adapter's list and the list field each come from their own providesHomeData call, so
    // they are one object only if the module returns the same instance.
    HomeFragment_MembersInjector.injectHomeAdapter(instance, getHomeAdapter());
    HomeFragment_MembersInjector.injectList(instance, HomeModule_ProvidesHomeDataFactory.providesHomeData(homeModule));
    // The filter is requested on each inject, not cached.
    HomeFragment_MembersInjector.injectIntentFilter(instance, HomeModule_ProvidesIntentFactory.providesIntent(homeModule));
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private LayoutManagerModule layoutManagerModule;

    private Builder() {}

    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (layoutManagerModule == null) {
        // build() stops here when layoutManagerModule(...) was skipped.
        throw new IllegalStateException(LayoutManagerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module throws immediately instead of falling back to the default.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder layoutManagerModule(LayoutManagerModule layoutManagerModule) {
      this.layoutManagerModule = Preconditions.checkNotNull(layoutManagerModule);
      return this;
    }
  }
}
