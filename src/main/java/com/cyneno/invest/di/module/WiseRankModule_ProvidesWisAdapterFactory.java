package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;

import d.a.a_2;

import dagger.internal.b_2;
import dagger.internal.c_2;

import java.util.List;

/**
 * Builds WiseRankAdapter from the module and from a list taken from listProvider. Both are fixed
 * when the factory is constructed.
 */
public final class WiseRankModule_ProvidesWisAdapterFactory implements b_2<WiseRankAdapter> {
    private final WiseRankModule module;

    private final a_2<List<FollowWiseData>> listProvider;

    public WiseRankModule_ProvidesWisAdapterFactory(WiseRankModule module, a_2<List<FollowWiseData>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public WiseRankAdapter get() {
        // The list is requested on every get() before the module method runs. Each adapter
        // therefore receives whatever list the provider returns at that moment.
        return providesWisAdapter(module, listProvider.get());
    }

    public static WiseRankModule_ProvidesWisAdapterFactory create(WiseRankModule module, a_2<List<FollowWiseData>> listProvider) {
        return new WiseRankModule_ProvidesWisAdapterFactory(module, listProvider);
    }

    /**
     * This static form takes the list directly and bypasses listProvider. The adapter goes through
     * c_2.a with the null message.
     */
    public static WiseRankAdapter providesWisAdapter(WiseRankModule module, List<FollowWiseData> list) {
        WiseRankAdapter wiseRankAdapter = module.providesWisAdapter(list);

        c_2.a(wiseRankAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return wiseRankAdapter;
    }
}
