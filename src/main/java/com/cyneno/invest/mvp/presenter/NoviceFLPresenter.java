package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.NoviceFLContract;

/**
 * Ties NoviceFLContract.View to BasePresenter. getData sends no request.
 */
public class NoviceFLPresenter extends BasePresenter<NoviceFLContract.View> implements NoviceFLContract.Presenter {
    private int pagerNum = 1;

    @Override
    public void getData(Context context, boolean isLoadMore) {

    }
}
