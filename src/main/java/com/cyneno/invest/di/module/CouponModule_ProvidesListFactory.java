package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.TicketData;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * Each get() yields a distinct empty list, so two consumers of this factory never share contents
 * through it.
 */
public final class CouponModule_ProvidesListFactory implements b_2<List<TicketData>> {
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
    c_2.a(list, "Cannot return null from a non-@Nullable @Provides method");
    return list;
  }
}
