/*
 * Builds a MarketKProAdapter on request. get() draws a group list from the stored provider and
 * hands it to MarkerKModule.providesMarketKProAdapter, which wraps that list in a new adapter. The
 * module is used only for this one method.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.elvilix.operate.model.ProGroupBean;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MarkerKModule_ProvidesMarketKProAdapterFactory implements Factory<MarketKProAdapter> {
  private final MarkerKModule module;

  /**
   * Read only inside get(), so this provider is asked for a list once for every adapter built.
   */
  private final Provider<List<ProGroupBean>> listProProvider;

  public MarkerKModule_ProvidesMarketKProAdapterFactory(MarkerKModule module,
      Provider<List<ProGroupBean>> listProProvider) {
    this.module = module;
    this.listProProvider = listProProvider;
  }

  public static MarkerKModule_ProvidesMarketKProAdapterFactory create(MarkerKModule module,
      Provider<List<ProGroupBean>> listProProvider) {
    return new MarkerKModule_ProvidesMarketKProAdapterFactory(module, listProProvider);
  }

  /**
   * Takes the list directly for callers that already hold one. A null adapter throws
   * NullPointerException with the message below.
   */
  public static MarketKProAdapter providesMarketKProAdapter(MarkerKModule module,
      List<ProGroupBean> proGroupBeans) {
    MarketKProAdapter adapter = module.providesMarketKProAdapter(proGroupBeans);
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

  @Override
  public MarketKProAdapter get() {
    return providesMarketKProAdapter(module, listProProvider.get());
  }
}
