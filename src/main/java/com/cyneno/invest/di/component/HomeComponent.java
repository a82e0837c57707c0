/*
 * Declares the single method through which a HomeFragment receives its injected members.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.fragment.HomeFragment;

/**
 * @ClassName: 首页Fragment
 */
public interface HomeComponent {

    void inject(HomeFragment fragment);


}
