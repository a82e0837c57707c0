/*
 * Fills a MarketKFragment's presenter, product adapter, product list, layout manager and
 * horizontal item decoration from five providers. The presenter goes through the base-fragment
 * injector, and the other four are written directly to package-visible fields. Each provider is
 * read once per injectMembers call.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.custom.HoriItemDecoration;
import com.cyneno.invest.mvp.presenter.MarketKPresenter;
import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.elvilix.operate.model.ProGroupBean;

import javax.inject.Provider;

import java.util.List;

public final class MarketKFragment_MembersInjector implements MembersInjector<MarketKFragment> {
  private final Provider<MarketKPresenter> mPresenterProvider;

  private final Provider<MarketKProAdapter> marketKProAdapterProvider;

  private final Provider<List<ProGroupBean>> listProProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  private final Provider<HoriItemDecoration> horiItemDecorationProvider;

  /**
   * The providers are stored for later; no instance is created until injectMembers runs.
   */
  public MarketKFragment_MembersInjector(
      Provider<MarketKPresenter> mPresenterProvider,
      Provider<MarketKProAdapter> marketKProAdapterProvider,
      Provider<List<ProGroupBean>> listProProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<HoriItemDecoration> horiItemDecorationProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.marketKProAdapterProvider = marketKProAdapterProvider;
    this.listProProvider = listProProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    this.horiItemDecorationProvider = horiItemDecorationProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<MarketKFragment> create(
      Provider<MarketKPresenter> mPresenterProvider,
      Provider<MarketKProAdapter> marketKProAdapterProvider,
      Provider<List<ProGroupBean>> listProProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<HoriItemDecoration> horiItemDecorationProvider) {
    return new MarketKFragment_MembersInjector(
        mPresenterProvider,
        marketKProAdapterProvider,
        listProProvider,
        linearLayoutManagerProvider,
        horiItemDecorationProvider);
  }

  /**
   * The presenter field belongs to the base class, so it goes through
   * BaseFragment_MembersInjector. The other assignments need the same package as MarketKFragment
   * because those fields are not public.
   */
  @Override
  public void injectMembers(MarketKFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.marketKProAdapter = marketKProAdapterProvider.get();
    instance.listPro = listProProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    instance.horiItemDecoration = horiItemDecorationProvider.get();
  }

  /**
   * Sets only the adapter, with no provider involved, for callers that already hold the instance.
   */
  public static void injectMarketKProAdapter(MarketKFragment instance,
      MarketKProAdapter marketKProAdapter) {
    instance.marketKProAdapter = marketKProAdapter;
  }

  /**
   * Replaces the product list reference; the list object itself is not copied here.
   */
  public static void injectListPro(MarketKFragment instance, List<ProGroupBean> listPro) {
    instance.listPro = listPro;
  }

  /**
   * Sets only the layout manager from a value the caller supplies.
   */
  public static void injectLinearLayoutManager(MarketKFragment instance,
      LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }

  /**
   * Sets only the item decoration from a value the caller supplies.
   */
  public static void injectHoriItemDecoration(MarketKFragment instance,
      HoriItemDecoration horiItemDecoration) {
    instance.horiItemDecoration = horiItemDecoration;
  }
}
