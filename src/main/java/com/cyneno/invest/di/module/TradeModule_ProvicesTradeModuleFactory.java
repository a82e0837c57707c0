/*
 * Wraps a TradeModule as a Dagger Factory for TradePresenter. Both get() and the static
 * provicesTradeModule call the module's method, then pass the result to
 * Preconditions.checkNotNull, which throws a NullPointerException with the given message on null.
 * Because of this, both paths return the same thing. create is only a static shortcut for the
 * constructor.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.TradePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TradeModule_ProvicesTradeModuleFactory implements Factory<TradePresenter> {
    private final TradeModule module;

    public TradeModule_ProvicesTradeModuleFactory(TradeModule module) {
        this.module = module;
    }

    @Override
    public TradePresenter get() {
        // No caching happens here, so each call asks the module again; with TradeModule's code
        // that means a new presenter every time.
        return provicesTradeModule(module);
    }

    public static TradeModule_ProvicesTradeModuleFactory create(TradeModule module) {
        return new TradeModule_ProvicesTradeModuleFactory(module);
    }

    /**
     * The module's result is handed to Preconditions.checkNotNull with the null message before it is returned.
     */
    public static TradePresenter provicesTradeModule(TradeModule module) {
        TradePresenter tradePresenter = module.provicesTradeModule();

        Preconditions.checkNotNull(tradePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return tradePresenter;
    }
}
