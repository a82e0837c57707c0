/*
 * The presenter offers three loads: a wise list by type, account info, and a follow list by user
 * id and page. The view has matching success callbacks plus one shared onFail.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.cyneno.invest.mvp.entity.FollowBean;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.elvilix.operate.model.ResAccountBean;

public interface FollowContract {

    interface View extends IView {
          void onFollowSuc(FollowBean data);

        void onWiseSuc(FollowWiseBean accountInfo);
        void onAccountInfoSuc(ResAccountBean data);
        /**
         * Shared by all three loads and carries no detail, so the view cannot tell which request
         * failed.
         */
        void onFail();
    }

    interface Presenter extends IPresenter<View> {
        void getWiseList(Context context, String type);
        void getAccountInf(Context context);
        void getFollowList(Context context, String userId, String page);
    }
}
