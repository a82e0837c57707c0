/*
 * Wraps WiseRankModule.providesWiseData as a Dagger Factory for a FollowWiseData list. get() calls
 * the static providesWiseData, which asks the module for the list and rejects null through
 * Preconditions.checkNotNull. create is a static shortcut for the constructor. With the module
 * shown, every call returns a new empty ArrayList.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WiseRankModule_ProvidesWiseDataFactory implements Factory<List<FollowWiseData>> {
    private final WiseRankModule module;

    public WiseRankModule_ProvidesWiseDataFactory(WiseRankModule module) {
        this.module = module;
    }

    @Override
    public List<FollowWiseData> get() {
        return providesWiseData(module);
    }

    public static WiseRankModule_ProvidesWiseDataFactory create(WiseRankModule module) {
        return new WiseRankModule_ProvidesWiseDataFactory(module);
    }

    /**
     * The list goes through Preconditions.checkNotNull with the null message before it is returned.
     */
    public static List<FollowWiseData> providesWiseData(WiseRankModule module) {
        List<FollowWiseData> list = module.providesWiseData();

        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
