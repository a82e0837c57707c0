/*
 * Defines a presenter that loads a person's account and sets a follow status string. On the view
 * side, the account arrives as a ResAccountBean, the follow result as a ResponseBean, and there is
 * one error callback.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResponseBean;

public class MineContract {
    public interface Presenter extends IPresenter<View> {
        void getPeople(Context context);
        void setFollowStatus(Context context, String status);
    }

    public interface View extends IView {

        void getPeopleSuccess(ResAccountBean data);
        void getFollowSuccess(ResponseBean data);
        void getPeopleError();

    }
}
