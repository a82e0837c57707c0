package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * get() calls WiseRankModule.providesWiseData every time, so each caller receives a separate empty
 * ArrayList of FollowWiseData.
 */
public final class WiseRankModule_ProvidesWiseDataFactory implements b_2<List<FollowWiseData>> {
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
     * The list goes through c_2.a with the null message before it is returned.
     */
    public static List<FollowWiseData> providesWiseData(WiseRankModule module) {
        List<FollowWiseData> list = module.providesWiseData();

        c_2.a(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }
}
