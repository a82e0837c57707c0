/*
 * Supplies a new BackPwdPresenter on every call, with no arguments and no shared state.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.BackPwdPresenter;

public class BackPwdModule {

    public BackPwdPresenter ProvicesBackPwdModule() {
        return new BackPwdPresenter();
    }
}
