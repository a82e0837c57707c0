/*
 * Fills a CouponActivity with a presenter, a coupon adapter and a linear layout manager, taken
 * from a CouponModule and a LayoutManagerModule. The Builder must receive a LayoutManagerModule
 * before build(), while the CouponModule falls back to a default instance. Each inject call asks
 * the modules afresh, with no caching in this class.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.di.module.CouponModule;
import com.cyneno.invest.di.module.CouponModule_ProvidesAdapterFactory;
import com.cyneno.invest.di.module.CouponModule_ProvidesCouponPresenterFactory;
import com.cyneno.invest.di.module.CouponModule_ProvidesListFactory;
import com.cyneno.invest.di.module.LayoutManagerModule;
import com.cyneno.invest.di.module.LayoutManagerModule_ProvidesLinearLayoutManagerFactory;
import com.cyneno.invest.mvp.ui.activity.CouponActivity;
import com.cyneno.invest.mvp.ui.activity.CouponActivity_MembersInjector;
import com.cyneno.invest.mvp.ui.adapter.CouponAdapter;

import dagger.internal.Preconditions;

public final class DaggerCouponComponent implements CouponComponent {
  private CouponModule couponModule;

  private LayoutManagerModule layoutManagerModule;

  private DaggerCouponComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * There is no create() shortcut here, since the layout manager module has no default and must be
   * passed to the builder.
   */
  public static Builder builder() {
    return new Builder();
  }
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.couponModule = builder.couponModule;
    this.layoutManagerModule = builder.layoutManagerModule;
  }

  @Override
  public void inject(CouponActivity couponActivity) {
    injectCouponActivity(couponActivity);
  }

  /**
   * Builds the adapter over a list from the module's list provider, called anew each time, so each
   * adapter gets its own providesList result.
   */
  private CouponAdapter getCouponAdapter() {
    return CouponModule_ProvidesAdapterFactory.providesAdapter(couponModule, CouponModule_ProvidesListFactory.providesList(couponModule));
  }

  private CouponActivity injectCouponActivity(CouponActivity instance) {
    // The presenter is set through the shared base-activity injector, and the adapter and layout
    // manager through CouponActivity's own injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, CouponModule_ProvidesCouponPresenterFactory.providesCouponPresenter(couponModule));
    CouponActivity_MembersInjector.injectMAdapter(instance, getCouponAdapter());
    CouponActivity_MembersInjector.injectLinearLayoutManager(instance, LayoutManagerModule_ProvidesLinearLayoutManagerFactory.providesLinearLayoutManager(layoutManagerModule));
    return instance;
  }

  public static final class Builder {
    private CouponModule couponModule;

    private LayoutManagerModule layoutManagerModule;

    private Builder() {}

    public CouponComponent build() {
      if (couponModule == null) {
        this.couponModule = new CouponModule();
      }
      if (layoutManagerModule == null) {
        // Fails fast with the module's canonical name, for example when builder().build() is
        // called without layoutManagerModule(...).
        throw new IllegalStateException(LayoutManagerModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder layoutManagerModule(LayoutManagerModule layoutManagerModule) {
      this.layoutManagerModule = Preconditions.checkNotNull(layoutManagerModule);
      return this;
    }
  }
}
