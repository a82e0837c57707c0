package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.FollowContract;

/**
 * 跟单 P 层实现
 */

public class FollowPresenter extends BasePresenter<FollowContract.View> implements FollowContract.Presenter {


    @Override
    public void getWiseList(Context context, String type) {
    }

    @Override
    public void getAccountInf(Context context) {
    }

    @Override
    public void getFollowList(Context context, String userId, String page) {
    }
}
