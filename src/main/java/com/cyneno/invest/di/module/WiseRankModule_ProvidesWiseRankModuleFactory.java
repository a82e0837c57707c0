/*
 * Exposes WiseRankModule.providesWiseRankModule as a Dagger Factory for WiseRankPresenter. Both
 * get() and the static method take the presenter from the module and throw a NullPointerException
 * if it is null. Nothing is cached, so each call yields whatever the module builds, which for the
 * module shown is a new presenter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.WiseRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WiseRankModule_ProvidesWiseRankModuleFactory implements Factory<WiseRankPresenter> {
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
     * The presenter goes through Preconditions.checkNotNull with the null message before it is returned.
     */
    public static WiseRankPresenter providesWiseRankModule(WiseRankModule module) {
        WiseRankPresenter followPresenter = module.providesWiseRankModule();

        Preconditions.checkNotNull(followPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return followPresenter;
    }
}
