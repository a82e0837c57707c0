/*
 * Exposes TradeModule.providesMap as a Dagger Factory for a String-keyed AppInfoBean map. get()
 * delegates to the static providesMap, which calls the module and fails with a
 * NullPointerException if the map is null. create wraps a module in a new factory.
 */
package com.cyneno.invest.di.module;

import com.elvilix.operate.model.AppInfoBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class TradeModule_ProvidesMapFactory implements Factory<Map<String, AppInfoBean>> {
    private final TradeModule module;

    public TradeModule_ProvidesMapFactory(TradeModule module) {
        this.module = module;
    }

    @Override
    public Map<String, AppInfoBean> get() {
        // Nothing is cached, so TradeModule yields a new empty HashMap on every get().
        return providesMap(module);
    }


    public static TradeModule_ProvidesMapFactory create(TradeModule module) {
        return new TradeModule_ProvidesMapFactory(module);
    }

    /**
     * The map goes through Preconditions.checkNotNull with the null message before it is returned.
     */
    public static Map<String, AppInfoBean> providesMap(TradeModule module) {
      Map<String, AppInfoBean> map = module.providesMap();

        Preconditions.checkNotNull(map, "Cannot return null from a non-@Nullable @Provides method");
        return map;
    }
}
