package com.cyneno.invest.di.module;

import com.elvilix.operate.model.AppInfoBean;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * get() calls TradeModule.providesList every time, so each caller receives its own empty
 * ArrayList. Additions made by one caller are not visible to another.
 */
public final class TradeModule_ProvidesListFactory implements b_2<List<AppInfoBean>> {
    private final TradeModule module;

    public TradeModule_ProvidesListFactory(TradeModule module) {
        this.module = module;
    }

    @Override
    public List<AppInfoBean> get() {
        return providesList(module);
    }

    public static TradeModule_ProvidesListFactory create(TradeModule module) {
        return new TradeModule_ProvidesListFactory(module);
    }

    /**
     * The list goes through c_2.a with the null message before it is returned.
     */
    public static List<AppInfoBean> providesList(TradeModule module) {
        List<AppInfoBean> list = module.providesList();


        c_2.a(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
