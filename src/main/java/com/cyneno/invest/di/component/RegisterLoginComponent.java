/*
 * Declares the injection method DaggerRegisterLoginComponent implements to set a
 * RegisterLoginActivity's presenter.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.RegisterLoginActivity;

/**
 * @ClassName 注册登录
 */
public interface RegisterLoginComponent {

    void inject(RegisterLoginActivity registerLoginActivity);
}
