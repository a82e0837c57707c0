/*
 * Supplies a new ProfitRankPresenter on each call to providesProfitRankModule.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.ProfitRankPresenter;

public class ProfitRankModule {

    public ProfitRankPresenter providesProfitRankModule() {
        return new ProfitRankPresenter();
    }
}
