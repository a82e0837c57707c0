package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.cyneno.invest.mvp.entity.FollowWiseBean;

/**
 * onWiseSuc takes the same FollowWiseBean as FollowContract's onWiseSuc.
 */
public interface WiseRankContract {
    interface View extends IView {
        void onWiseSuc(FollowWiseBean accountInfo);
        void onFail();
    }

    interface Presenter extends IPresenter<View> {
        void getWiseList(Context context, String cycle);
    }
}
