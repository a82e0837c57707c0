/*
 * Supplies the coupon screen's objects: a new CouponPresenter, a CouponAdapter built over a
 * caller-given TicketData list, and a new empty list to back such an adapter.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.TicketData;
import com.cyneno.invest.mvp.presenter.CouponPresenter;
import com.cyneno.invest.mvp.ui.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponModule {

    public CouponPresenter providesCouponPresenter(){
        return new CouponPresenter();
    }

    public CouponAdapter providesAdapter(List<TicketData> list){
        return new CouponAdapter(list);
    }

    public List<TicketData> providesList(){
        return new ArrayList<>();
    }
}
