/*
 * Declares the method DaggerWiseRankComponent implements to give a WiseRankActivity its presenter
 * and adapter.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.WiseRankActivity;

/**
 * @ClassName: 智慧榜
 */
public interface WiseRankComponent {
    void  inject(WiseRankActivity mainActivity);
}
