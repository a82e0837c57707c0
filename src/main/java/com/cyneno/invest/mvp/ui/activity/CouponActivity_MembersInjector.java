/*
 * Fills CouponActivity's injected fields from three providers: the presenter through the base
 * activity's helper, then the adapter and the layout manager directly. Every injectMembers call
 * takes a fresh get() from each provider, so whether instances are shared depends on how the
 * providers are scoped.
 */
package com.cyneno.invest.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseActivity_MembersInjector;
import com.cyneno.invest.mvp.presenter.CouponPresenter;
import com.cyneno.invest.mvp.ui.adapter.CouponAdapter;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<CouponPresenter> mPresenterProvider;

  private final Provider<CouponAdapter> mAdapterProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public CouponActivity_MembersInjector(Provider<CouponPresenter> mPresenterProvider,
      Provider<CouponAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<CouponPresenter> mPresenterProvider, Provider<CouponAdapter> mAdapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new CouponActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CouponActivity instance) {
    // mPresenter belongs to the base class, so it is set through BaseActivity's helper and before
    // the subclass fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Writes the field directly, which only works because CouponActivity leaves mAdapter and
   * linearLayoutManager non-private.
   */
  public static void injectMAdapter(CouponActivity instance, CouponAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectLinearLayoutManager(
      CouponActivity instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
