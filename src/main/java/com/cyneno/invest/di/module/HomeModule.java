/*
 * Supplies the home screen's objects: a new HomePresenter, a HomeAdapter over a caller-given
 * HomeDateBean list, a new empty list to back it, and an IntentFilter for a single action.
 */
package com.cyneno.invest.di.module;

import android.content.IntentFilter;

import com.cyneno.invest.mvp.entity.HomeDateBean;
import com.cyneno.invest.mvp.presenter.HomePresenter;
import com.cyneno.invest.mvp.ui.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeModule {

    public HomePresenter providesHomeModule(){
        return new HomePresenter();
    }

    public HomeAdapter providesHomeAdapter(List<HomeDateBean> list){
        return new HomeAdapter(list);
    }

    public List<HomeDateBean> providesHomeData(){
        return new ArrayList<>();
    }

    public IntentFilter providesIntent(){
        // A receiver registered with this filter only matches broadcasts whose action equals this
        // exact string, so any sender must use the same literal.
        return new IntentFilter("tcp_price_change_action");
    }
}
