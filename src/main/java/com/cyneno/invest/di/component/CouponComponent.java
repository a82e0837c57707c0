/*
 * Declares the one call that fills a CouponActivity's injected fields.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.CouponActivity;

public interface CouponComponent {
    void inject(CouponActivity couponActivity);
}
