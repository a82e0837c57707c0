/*
 * Presenter for the profit ranking list. It requests the list with an empty body and passes the
 * result or an empty error message to the view.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.ProfitRankContract;
import com.elvilix.operate.model.ProfitListBean;
import com.elvilix.operate.net.api.NewsAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

public class ProfitRankPresenter extends BasePresenter<ProfitRankContract.View> implements ProfitRankContract.Presenter {
    private int pagerNum = 1;

    /**
     * The view receives false as the load-more flag whatever isLoadMore holds. Nothing about
     * paging is sent with the request.
     */
    @Override
    public void getData(Context context, boolean isLoadMore) {
        new NewsAction(context).getProfitList(new JSONObject(), new BaseNetCallBack<ProfitListBean>() {

            @Override
            public void onSuccess(ProfitListBean newsBean) {
                mView.getDataSuccess(false, newsBean);
            }

            @Override
            public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                mView.getDataError("");
            }
        });
    }
}
