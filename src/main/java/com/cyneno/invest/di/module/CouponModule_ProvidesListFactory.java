/*
 * Wraps CouponModule.providesList as a Dagger Factory for a TicketData list. get() goes through
 * the static helper, which calls the module and null-checks the result.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.TicketData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CouponModule_ProvidesListFactory implements Factory<List<TicketData>> {
  private final CouponModule module;

  public CouponModule_ProvidesListFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public List<TicketData> get() {
    return providesList(module);
  }

  public static CouponModule_ProvidesListFactory create(CouponModule module) {
    return new CouponModule_ProvidesListFactory(module);
  }

  public static List<TicketData> providesList(CouponModule instance) {
    List<TicketData> list = instance.providesList();
    // Since the module returns a new ArrayList on each call, two get() calls never hand out the
    // same list.
    Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
