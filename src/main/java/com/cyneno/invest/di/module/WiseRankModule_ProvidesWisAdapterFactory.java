/*
 * Turns WiseRankModule.providesWisAdapter into a Dagger Factory that pulls its list from a
 * separate Provider. get() fetches the list, then goes through the static providesWisAdapter. That
 * method builds the adapter from the module and throws a NullPointerException if the result is
 * null.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WiseRankModule_ProvidesWisAdapterFactory implements Factory<WiseRankAdapter> {
    private final WiseRankModule module;

    /**
     * Supplies the list each time an adapter is built; it is read lazily inside get(), not at
     * construction.
     */
    private final Provider<List<FollowWiseData>> listProvider;

    public WiseRankModule_ProvidesWisAdapterFactory(WiseRankModule module, Provider<List<FollowWiseData>> listProvider) {
        this.module = module;
        this.listProvider = listProvider;
    }

    @Override
    public WiseRankAdapter get() {
        // The list is fetched anew on every call. If WiseRankModule_ProvidesWiseDataFactory backs
        // listProvider, each adapter gets its own new empty list, not a shared one.
        return providesWisAdapter(module, listProvider.get());
    }

    public static WiseRankModule_ProvidesWisAdapterFactory create(WiseRankModule module, Provider<List<FollowWiseData>> listProvider) {
        return new WiseRankModule_ProvidesWisAdapterFactory(module, listProvider);
    }

    /**
     * This static form takes the list directly and bypasses listProvider. The adapter goes through
     * Preconditions.checkNotNull with the null message.
     */
    public static WiseRankAdapter providesWisAdapter(WiseRankModule module, List<FollowWiseData> list) {
        WiseRankAdapter wiseRankAdapter = module.providesWisAdapter(list);

        Preconditions.checkNotNull(wiseRankAdapter, "Cannot return null from a non-@Nullable @Provides method");
        return wiseRankAdapter;
    }
}
