/*
 * Declares an empty view and presenter pair for withdrawing that adds nothing beyond IView and
 * IPresenter<View>.
 */
package com.cyneno.invest.mvp.contract;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;

public class WithDrawContract {
    public interface Presenter extends IPresenter<View> {

    }

    public interface View extends IView {

    }

}
