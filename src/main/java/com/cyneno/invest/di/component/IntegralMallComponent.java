/*
 * Declares the single method through which an IntegralMallActivity receives its injected members.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.IntegralMallActivity;

/**
 * @ClassName: 积分商城
 */
public interface IntegralMallComponent {

    void inject(IntegralMallActivity activity);

}
