/*
 * Supplies an empty JSONObject and a new RegisterLoginPresenter, each created afresh on every
 * call.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.RegisterLoginPresenter;

import org.json.JSONObject;

public class RegisterLoginModule {

    public JSONObject providesJson() {
        return new JSONObject();
    }

    public RegisterLoginPresenter providesRegisterLoginModule() {
        return new RegisterLoginPresenter();
    }
}
