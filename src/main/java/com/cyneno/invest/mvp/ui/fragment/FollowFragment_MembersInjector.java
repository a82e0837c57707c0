/*
 * Fills FollowFragment's injected fields from eight Dagger Providers supplied at construction.
 * injectMembers asks each provider for one value per call and writes it straight into the
 * fragment. The presenter is passed to BaseFragment_MembersInjector, and the rest are set through
 * the static methods here, which can assign the fragment's package-private fields because they
 * share its package.
 */
package com.cyneno.invest.mvp.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import com.cyneno.invest.app.base.BaseFragment_MembersInjector;
import com.cyneno.invest.custom.HoriItemDecoration;
import com.cyneno.invest.mvp.entity.FollowData;
import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.presenter.FollowPresenter;
import com.cyneno.invest.mvp.ui.adapter.FollowAdapter;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;

import javax.inject.Provider;

import java.util.List;

/**
 * 将FollowFragment的成员变量注入FollowFragment
 */
public final class FollowFragment_MembersInjector implements MembersInjector<FollowFragment> {
    /**
     * One provider per injected field, in the same order as the constructor and create parameters.
     * The two LinearLayoutManager providers are kept separate so horManager and verManager can
     * receive different managers.
     */
    private final Provider<FollowPresenter> mPresenterProvider;
    private final Provider<LinearLayoutManager> horManagerProvider;
    private final Provider<LinearLayoutManager> verManagerProvider;
    private final Provider<HoriItemDecoration> horItemDecorProvider;
    private final Provider<List<FollowWiseData>> listWiseProvider;
    private final Provider<List<FollowData>> listFollowProvider;
    private final Provider<FollowAdapter> followAdapterProvider;
    private final Provider<FollowWiseAdapter> wiseAdapterProvider;

    public FollowFragment_MembersInjector(Provider<FollowPresenter> mPresenterProvider, Provider<LinearLayoutManager> horManagerProvider, Provider<LinearLayoutManager> verManagerProvider, Provider<HoriItemDecoration> horItemDecorProvider, Provider<List<FollowWiseData>> listWiseProvider, Provider<List<FollowData>> listFollowProvider, Provider<FollowAdapter> followAdapterProvider, Provider<FollowWiseAdapter> wiseAdapterProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.horManagerProvider = horManagerProvider;
        this.verManagerProvider = verManagerProvider;
        this.horItemDecorProvider = horItemDecorProvider;
        this.listWiseProvider = listWiseProvider;
        this.listFollowProvider = listFollowProvider;
        this.followAdapterProvider = followAdapterProvider;
        this.wiseAdapterProvider = wiseAdapterProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the providers in the same order.
     */
    public static MembersInjector<FollowFragment> create(Provider<FollowPresenter> mPresenterProvider, Provider<LinearLayoutManager> horManagerProvider, Provider<LinearLayoutManager> verManagerProvider, Provider<HoriItemDecoration> horItemDecorProvider, Provider<List<FollowWiseData>> listWiseProvider, Provider<List<FollowData>> listFollowProvider, Provider<FollowAdapter> followAdapterProvider, Provider<FollowWiseAdapter> wiseAdapterProvider) {
        return new FollowFragment_MembersInjector(mPresenterProvider, horManagerProvider, verManagerProvider, horItemDecorProvider, listWiseProvider, listFollowProvider, followAdapterProvider, wiseAdapterProvider);
    }

    @Override
    public void injectMembers(FollowFragment instance) {
        // The presenter is set first, through the base-class injector, because mPresenter belongs
        // to BaseFragment. setWiseRv and setFollowRv call it later from initVariable.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectHorManager(instance, horManagerProvider.get());
        injectVerManager(instance, verManagerProvider.get());
        injectHorItemDecor(instance, horItemDecorProvider.get());
        // listWise and listFollow get provider values here, but onWiseSuc and onFollowSuc later
        // replace them with the lists from each response.
        injectListWise(instance, listWiseProvider.get());
        injectListFollow(instance, listFollowProvider.get());
        injectFollowAdapter(instance, followAdapterProvider.get());
        injectWiseAdapter(instance, wiseAdapterProvider.get());
    }

    /**
     * Each public static setter assigns exactly one field. It can be called with any instance and
     * value, without an injector object.
     */
    public static void injectHorManager(FollowFragment instance, LinearLayoutManager horManager) {
        instance.horManager = horManager;
    }

    public static void injectVerManager(FollowFragment instance, LinearLayoutManager verManager) {
        instance.verManager = verManager;
    }

    public static void injectHorItemDecor(FollowFragment instance, HoriItemDecoration horItemDecor) {
        instance.horItemDecor = horItemDecor;
    }

    public static void injectListWise(FollowFragment instance, List<FollowWiseData> listWise) {
        instance.listWise = listWise;
    }

    public static void injectListFollow(FollowFragment instance, List<FollowData> listFollow) {
        instance.listFollow = listFollow;
    }

    public static void injectFollowAdapter(FollowFragment instance, FollowAdapter followAdapter) {
        instance.followAdapter = followAdapter;
    }

    public static void injectWiseAdapter(FollowFragment instance, FollowWiseAdapter wiseAdapter) {
        instance.wiseAdapter = wiseAdapter;
    }
}
