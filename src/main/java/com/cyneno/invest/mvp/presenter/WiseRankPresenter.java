/*
 * Presenter for the wise ranking list. It requests the list for one cycle and forwards the parsed
 * result, or a plain failure signal, to the view.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.WiseRankContract;
import com.cyneno.invest.mvp.entity.FollowWiseBean;
import com.elvilix.operate.net.api.FollowAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONException;
import org.json.JSONObject;

public class WiseRankPresenter extends BasePresenter<WiseRankContract.View> implements WiseRankContract.Presenter {

    /**
     * The cycle string is sent unchanged under the type key. Server failures call onFail with no
     * details. A JSONException while building the body is only printed, and the view gets no
     * callback in that case.
     */
    @Override
    public void getWiseList(Context context, String cycle) {
        JSONObject post = new JSONObject();
        try {
            post.put("type", cycle);
            new FollowAction(context).getWiseList(post, new BaseNetCallBack<FollowWiseBean>() {
                @Override
                public void onSuccess(FollowWiseBean followWiseBean) {
                    mView.onWiseSuc(followWiseBean);
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType errType, int code) {
                    mView.onFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
