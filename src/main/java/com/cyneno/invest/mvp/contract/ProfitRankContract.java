/*
 * Defines a paged ranking load. The presenter takes isLoadMore, while the view gets isRefresh with
 * a ProfitListBean on success, or a message string on error.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ProfitListBean;

public class ProfitRankContract {
    public interface Presenter extends IPresenter<View> {
        void getData(Context context, boolean isLoadMore);
    }

    public interface View extends IView {

        void getDataSuccess(boolean isRefresh,ProfitListBean data);
        void getDataError(String msg);

    }
}
