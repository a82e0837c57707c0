/*
 * Supplies the market screen's presenter, an adapter, an empty group list, and blank ProGroupBean
 * and ResAccountBean objects. The adapter does not create its own list; it is built around
 * whatever group list the caller passes in.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.presenter.MarketKPresenter;
import com.cyneno.invest.mvp.ui.adapter.MarketKProAdapter;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;

import java.util.ArrayList;
import java.util.List;

public class MarkerKModule {

    public MarketKPresenter providesMarketKPresenter() {
        return new MarketKPresenter();
    }

    public MarketKProAdapter providesMarketKProAdapter(List<ProGroupBean> proGroupBeans) {
        return new MarketKProAdapter(proGroupBeans);
    }

    public ProGroupBean providesProGroupData() {
        return new ProGroupBean();
    }

    public List<ProGroupBean> providesProGroupList() {
        return new ArrayList<>();
    }

    public ResAccountBean providesResAccountData() {
        return new ResAccountBean();
    }
}
