/*
 * Defines a paged load. The presenter takes isLoadMore, while the view's success callback receives
 * isRefresh with a NoviceFLBean, and errors arrive as a message string.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.cyneno.invest.mvp.entity.NoviceFLBean;

public class NoviceFLContract {
    public interface Presenter extends IPresenter<View> {
        void getData(Context context, boolean isLoadMore);
    }

    public interface View extends IView {

        void getDataSuccess(boolean isRefresh,NoviceFLBean data);
        void getDataError(String msg);

    }
}
