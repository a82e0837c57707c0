/*
 * Declares the injection method DaggerMineComponent implements to give a MineFragment its
 * presenter.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.fragment.MineFragment;

/**
 * @ClassName: 我的
 */
public interface MineComponent {

    void inject(MineFragment fragment);
}
