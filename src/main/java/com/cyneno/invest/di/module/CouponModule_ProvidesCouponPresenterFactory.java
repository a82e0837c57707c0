/*
 * Exposes CouponModule's presenter method as a Dagger Factory. get() passes the stored module to
 * the static helper, which calls providesCouponPresenter and checks the result. Each call yields a
 * new CouponPresenter because the module constructs one per call and nothing here caches it.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.CouponPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvidesCouponPresenterFactory implements Factory<CouponPresenter> {
  private final CouponModule module;

  public CouponModule_ProvidesCouponPresenterFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponPresenter get() {
    return providesCouponPresenter(module);
  }

  public static CouponModule_ProvidesCouponPresenterFactory create(CouponModule module) {
    return new CouponModule_ProvidesCouponPresenterFactory(module);
  }

  public static CouponPresenter providesCouponPresenter(CouponModule instance) {
    CouponPresenter presenter = instance.providesCouponPresenter();
    // Throws NullPointerException if the module ever returns null instead of a presenter.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
