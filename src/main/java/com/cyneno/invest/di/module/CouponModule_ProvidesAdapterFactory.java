/*
 * Builds a CouponAdapter for Dagger by pulling a TicketData list from the injected provider and
 * handing it, with the module, to the static helper. The helper delegates to
 * CouponModule.providesAdapter and rejects a null result. Both fields are set once in the
 * constructor, and get() reads them on every call without caching.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.ui.adapter.CouponAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CouponModule_ProvidesAdapterFactory implements Factory<CouponAdapter> {
  private final CouponModule module;
  private final Provider<List<TicketData>> ticketDataProvider;

  public CouponModule_ProvidesAdapterFactory(CouponModule module, Provider<List<TicketData>> ticketDataProvider) {
    this.module = module;
    this.ticketDataProvider = ticketDataProvider;
  }

  @Override
  public CouponAdapter get() {
    // The list is fetched again on each get(), so this adapter shares its list with other
    // consumers only if the provider returns the same instance each time.
    return providesAdapter(module, ticketDataProvider.get());
  }

  public static CouponModule_ProvidesAdapterFactory create(CouponModule module, Provider<List<TicketData>> ticketDataProvider) {
    return new CouponModule_ProvidesAdapterFactory(module, ticketDataProvider);
  }

  public static CouponAdapter providesAdapter(CouponModule instance, List<TicketData> ticketData) {
    CouponAdapter adapter = instance.providesAdapter(ticketData);
    // Fails with NullPointerException carrying this message if the module returns null.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
