/*
 * Supplies a new MinePresenter each time ProvicesMineModule is called.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MinePresenter;

public class MineModule {

    public MinePresenter ProvicesMineModule() {
        return new MinePresenter();
    }
}
