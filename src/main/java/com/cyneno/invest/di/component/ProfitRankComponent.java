/*
 * Declares the injection method DaggerProfitRankComponent implements to set a ProfitRankActivity's
 * presenter.
 */
package com.cyneno.invest.di.component;

import com.cyneno.invest.mvp.ui.activity.ProfitRankActivity;

/**
 * @ClassName: 收益榜
 */
public interface ProfitRankComponent {
    void  inject(ProfitRankActivity mainActivity);
}
