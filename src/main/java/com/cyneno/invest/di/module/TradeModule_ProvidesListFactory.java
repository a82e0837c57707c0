/*
 * Exposes TradeModule.providesList as a Dagger Factory. get() forwards to the static providesList,
 * which calls the module and rejects a null list through Preconditions.checkNotNull before
 * returning it. create builds the factory around a module.
 */
package com.cyneno.invest.di.module;

import com.elvilix.operate.model.AppInfoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class TradeModule_ProvidesListFactory implements Factory<List<AppInfoBean>> {
    private final TradeModule module;

    public TradeModule_ProvidesListFactory(TradeModule module) {
        this.module = module;
    }

    @Override
    public List<AppInfoBean> get() {
        // Each call asks the module again, and TradeModule returns a new empty ArrayList, so
        // callers never share a list.
        return providesList(module);
    }

    public static TradeModule_ProvidesListFactory create(TradeModule module) {
        return new TradeModule_ProvidesListFactory(module);
    }

    /**
     * The list goes through Preconditions.checkNotNull with the null message before it is returned.
     */
    public static List<AppInfoBean> providesList(TradeModule module) {
        List<AppInfoBean> list = module.providesList();


        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
