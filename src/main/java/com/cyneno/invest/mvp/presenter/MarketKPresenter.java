/*
 * Presenter for a market chart screen that turns view requests into network calls and hands each
 * parsed result back to the attached view through a method named for that request. Each method
 * builds a JSON body from the passed ProGroupBean where needed and gives it to one network helper
 * together with an anonymous callback. The callback forwards a success bean to the view unchanged.
 * Some methods tell the view about failures through onFailure or onProFailure, while
 * getFxGroupBean, getAccountInf and getRemindData do nothing when the request fails.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.MarketKContract;
import com.elvilix.operate.model.KLineListBean;
import com.elvilix.operate.model.MarketRemindModel;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.net.api.GetKLineData;
import com.elvilix.operate.net.api.GoodsAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketKPresenter extends BasePresenter<MarketKContract.View> implements MarketKContract.Presenter {

    /**
     * Requests chart data for one product. The body holds the product code, the requested type
     * and, when the bean has a goods list, the id of its first entry.
     */
    @Override
    public void getDataAPI(Context context, ProGroupBean goodsBean, int type) {
        JSONObject post = new JSONObject();
        try {
            // If the list is present but empty, get(0) throws IndexOutOfBoundsException. A null
            // goodsBean throws NullPointerException here as well. Both are caught below and
            // reported as onFailure.
            if (goodsBean.getGoods_list() != null) {
                post.put("goods_id", goodsBean.getGoods_list().get(0).getGoods_id());
            }
            post.put("pro_code", goodsBean.getPro_code());
            post.put("type", type);
            new GetKLineData(context).getKLineData(post, false, new BaseNetCallBack<KLineListBean>() {

                @Override
                public void onSuccess(KLineListBean norBean) {
                    mView.onKpiSuccess(norBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.onFailure();
                }

            });
        } catch (Exception e) {
            // Catches anything thrown while building the body or starting the request, so the view
            // gets the same onFailure callback as a failed response.
            mView.onFailure();
            e.printStackTrace();
        }
    }

    /**
     * The body stays empty. App id, product code and length go to getFxKLineData as separate
     * arguments, and success goes to onFxSuccess instead of onKpiSuccess.
     */
    @Override
    public void getDataFx(Context context, ProGroupBean goodsBean, String length) {
        JSONObject post = new JSONObject();
        try {
            new GetKLineData(context).getFxKLineData(goodsBean.getApp_id(), goodsBean.getPro_code(),
                    length, post, false, new BaseNetCallBack<KLineListBean>() {

                        @Override
                        public void onSuccess(KLineListBean norBean) {
                            mView.onFxSuccess(norBean);
                        }

                        @Override
                        public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                            mView.onFailure();
                        }

                    });
        } catch (Exception e) {
            mView.onFailure();
            e.printStackTrace();
        }
    }

    /**
     * Loads the product group list with an empty body. Failure goes to the view's own
     * onProFailure, apart from the chart error path.
     */
    @Override
    public void getProData(Context context) {
        new GoodsAction(context).getGoodsList(new JSONObject(), false, new BaseNetCallBack<ResProGroupListBean>() {

            @Override
            public void onSuccess(ResProGroupListBean norBean) {
                mView.onProSuccess(norBean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                mView.onProFailure();
            }
        });
    }

    /**
     * Fetches price data for one product and delivers it as a ProGroupBean. A failed response or a
     * thrown exception gives the view no callback.
     */
    @Override
    public void getFxGroupBean(Context context, ProGroupBean goodsBean) {
        try {
            new GetKLineData(context).getFxPriceData(goodsBean.getApp_id(), goodsBean.getPro_code(), new JSONObject(), false, new BaseNetCallBack<ProGroupBean>() {

                @Override
                public void onSuccess(ProGroupBean norBean) {
                    mView.onFxGroupSuc(norBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Account info is requested with an empty body. Only success reaches the view.
     */
    @Override
    public void getAccountInf(Context context) {
        new UserAction(context).getAccountInfo(new JSONObject(), false, new BaseNetCallBack<ResAccountBean>() {
            @Override
            public void onSuccess(ResAccountBean norBean) {

                mView.onAccountInfoSuc(norBean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
            }
        });
    }

    /**
     * A null goodsBean is allowed here and sends an empty body instead of throwing. This call
     * passes no boolean flag, unlike the other requests in this class.
     */
    @Override
    public void getRemindData(Context context, ProGroupBean goodsBean) {
        JSONObject post = new JSONObject();
        try {
            if (goodsBean != null) {
                post.put("pro_code", goodsBean.getPro_code());
            }
            new UserAction(context).getMarketRemindData(post, new BaseNetCallBack<MarketRemindModel>() {
                @Override
                public void onSuccess(MarketRemindModel norBean) {
                    mView.onRemindDataSuc(norBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
