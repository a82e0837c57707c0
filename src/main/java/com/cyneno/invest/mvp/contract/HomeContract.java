/*
 * Declares eight presenter loads, each taking a Context: index login, guide live, product groups,
 * notice, news by page, image list, ticket, and profit plaza by type and page. The view has eight
 * success callbacks, one per result type, plus one onFailure.
 */
package com.cyneno.invest.mvp.contract;

import android.content.Context;

import com.cyneno.invest.app.base.IPresenter;
import com.cyneno.invest.app.base.IView;
import com.cyneno.invest.mvp.entity.NoticeDataBean;
import com.cyneno.invest.mvp.entity.NoviceTicketBean;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.elvilix.operate.model.NewsListBean;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.model.ResponseBean;

public interface HomeContract {
    interface View extends IView {

        void onIndexSuc(ResponseBean imInfo);
        void onImageListSuc(ResImageListBean imageData);
        void onProGroupSuc(ResProGroupListBean proGroupData);
        /**
         * The only failure callback, shared by every load and carrying no detail, so a view cannot
         * tell from it which request failed.
         */
        void onFailure();

        void onTicketSuc(NoviceTicketBean ticketData);

        void onNewListSuc(NewsListBean data);

        void onNoticeSuc(NoticeDataBean data);

        void onProfitPlazaSuc(ProfitPlazaBean data);

        void onGuideLIveSuc(ResGuideLiveBean GuideLiveData);

    }

    interface Presenter extends IPresenter<View> {
        void indexLogin(Context context);
        void getGuideLive(Context context);
        void getProGroup(Context context);
        void getNotice(Context context);
        void getNewsList(Context context, int page);
        void getImageList(Context context);
        void homeTicket(Context context);
        /**
         * Both type and page are ints here, unlike the String type used by PlazaDataContract's
         * getData.
         */
        void profitPlaza(Context context, int type, int page);
    }
}
