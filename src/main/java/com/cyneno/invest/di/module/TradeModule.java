/*
 * Builds, on every call, a new TradePresenter, an empty HashMap keyed by String and an empty
 * ArrayList of AppInfoBean; the module keeps no state of its own.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.TradePresenter;
import com.elvilix.operate.model.AppInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeModule {


    public TradePresenter provicesTradeModule() {
        return new TradePresenter();
    }


    public Map<String, AppInfoBean> providesMap() {
        return new HashMap<>();
    }

    public List<AppInfoBean> providesList() {
        return new ArrayList<>();
    }
}
