package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.TradePresenter;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Delegates to TradeModule.provicesTradeModule, which builds a new TradePresenter. Each get()
 * therefore returns a distinct presenter.
 */
public final class TradeModule_ProvicesTradeModuleFactory implements b_2<TradePresenter> {
    private final TradeModule module;

    public TradeModule_ProvicesTradeModuleFactory(TradeModule module) {
        this.module = module;
    }

    @Override
    public TradePresenter get() {
        return provicesTradeModule(module);
    }

    public static TradeModule_ProvicesTradeModuleFactory create(TradeModule module) {
        return new TradeModule_ProvicesTradeModuleFactory(module);
    }

    /**
     * The module's result is handed to c_2.a with the null message before it is returned.
     */
    public static TradePresenter provicesTradeModule(TradeModule module) {
        TradePresenter tradePresenter = module.provicesTradeModule();

        c_2.a(tradePresenter, "Cannot return null from a non-@Nullable @Provides method");
        return tradePresenter;
    }
}
