/*
 * Supplies a new IntegralMallPresenter on every call, with no arguments and no shared state.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.IntegralMallPresenter;

public class IntegralMallModule {

    public IntegralMallPresenter providesIntegralMallModule() {
        return new IntegralMallPresenter();
    }
}
