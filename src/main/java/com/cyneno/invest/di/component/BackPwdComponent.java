/*
 * Declares the one call that fills a BackPwdActivity's injected fields.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.BackPwdActivity;

public interface BackPwdComponent {
    void inject(BackPwdActivity backPwdActivity);
}
