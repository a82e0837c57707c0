package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.WiseRankPresenter;

import dagger.internal.b_2;
import dagger.internal.c_2;

/**
 * Delegates to WiseRankModule.providesWiseRankModule, which builds a new WiseRankPresenter. Each
 * get() returns a distinct presenter.
 */
public final class WiseRankModule_ProvidesWiseRankModuleFactory implements b_2<WiseRankPresenter> {
    private final WiseRankModule module;

    public WiseRankModule_ProvidesWiseRankModuleFactory(WiseRankModule module) {
        this.module = module;
    }

    @Override
    public WiseRankPresenter get() {
        return providesWiseRankModule(module);
    }

    public static WiseRankModule_ProvidesWiseRankModuleFactory create(WiseRankModule module) {
        return new WiseRankModule_ProvidesWiseRankModuleFactory(module);
    }

    /**
     * The presenter goes through c_2.a with the null message before it is returned.
     */
    public static WiseRankPresenter providesWiseRankModule(WiseRankModule module) {
        WiseRankPresenter followPresenter = module.providesWiseRankModule();

        c_2.a(followPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return followPresenter;
    }
}
