/*
 * Defines six presenter loads for a ProGroupBean: two K-line requests, product groups, one group,
 * account info and remind data. The view has a success callback for each result type and two
 * separate failure callbacks.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.KLineListBean;
import com.elvilix.operate.model.MarketRemindModel;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResProGroupListBean;

public class MarketKContract {
    public interface Presenter extends IPresenter<View> {
        void getDataAPI(Context context, ProGroupBean goodsBean, int type);
        /**
         * length is a String, while getDataAPI takes an int type; both return their data as a
         * KLineListBean.
         */
        void getDataFx(Context context, ProGroupBean goodsBean, String length);
        void getProData(Context context);
        void getFxGroupBean(Context context, ProGroupBean goodsBean);
        void getAccountInf(Context context);
        void getRemindData(Context context, ProGroupBean goodsBean);
    }

    public interface View extends IView {

        void onFxSuccess(KLineListBean klineBean);
        void onKpiSuccess(KLineListBean klineData);
        void onProSuccess(ResProGroupListBean proGroupData);
        void onFxGroupSuc(ProGroupBean proGroupData);
        /**
         * Kept apart from onFailure, so a product-group failure can be handled on its own.
         */
        void onProFailure();
        void onRemindDataSuc(MarketRemindModel remindData);
        void onAccountInfoSuc(ResAccountBean accountInfo);

        void onFailure();
    }
}
