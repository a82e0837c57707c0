/*
 * Backs the home screen with eight independent network loads: the index login, guide live info,
 * product groups, notices, a news page, static images, a novice ticket and a profit-plaza page.
 * Each method builds a JSON body, creates a new action object on the given context, and forwards
 * the parsed bean to its own view callback. All eight failures go to the one shared onFailure with
 * no details, so that call does not show the view which load failed. The class keeps no fields of
 * its own, and each result reaches the view only through the mView field inherited from
 * BasePresenter.
 */
package com.cyneno.invest.mvp.presenter;

import android.content.Context;

import com.cyneno.invest.app.base.BasePresenter;
import com.cyneno.invest.mvp.contract.HomeContract;
import com.cyneno.invest.mvp.entity.NoticeDataBean;
import com.cyneno.invest.mvp.entity.NoviceTicketBean;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.elvilix.operate.model.NewsListBean;
import com.elvilix.operate.model.ResGuideLiveBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResProGroupListBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.net.api.GoodsAction;
import com.elvilix.operate.net.api.LiveAction;
import com.elvilix.operate.net.api.NewsAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void indexLogin(Context context) {
        // This request has no parameters, so an empty body is sent.
        JSONObject jsonObject = new JSONObject();
        new UserAction(context).indexLogin(jsonObject, new BaseNetCallBack<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                mView.onIndexSuc(responseBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }

    @Override
    public void getGuideLive(Context context) {
        JSONObject jsonObject = new JSONObject();
        new LiveAction(context).getGuideLiveInfo(jsonObject, new BaseNetCallBack<ResGuideLiveBean>() {
            @Override
            public void onSuccess(ResGuideLiveBean resGuideLiveBean) {
                mView.onGuideLIveSuc(resGuideLiveBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }

    @Override
    public void getProGroup(Context context) {
        JSONObject jsonObject = new JSONObject();
        // false is passed through unchanged as getGoodsList's second argument, and the body is
        // empty.
        new GoodsAction(context).getGoodsList(jsonObject, false, new BaseNetCallBack<ResProGroupListBean>() {
            @Override
            public void onSuccess(ResProGroupListBean resProGroupListBean) {
                mView.onProGroupSuc(resProGroupListBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }

    @Override
    public void getNotice(Context context) {
        JSONObject jsonObject = new JSONObject();
        new UserAction(context).getNotice(jsonObject, new BaseNetCallBack<NoticeDataBean>() {
            @Override
            public void onSuccess(NoticeDataBean noticeDataBean) {
                mView.onNoticeSuc(noticeDataBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }

    @Override
    public void getNewsList(Context context, int page) {
        NewsAction newsAction = new NewsAction(context);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("page", page);
            // page comes from the caller, e.g. 2 for the second page, while page_count is fixed at
            // 20 and sent here as an int.
            jsonObject.put("page_count", 20);

        // The request is issued inside the try, so an exception thrown while building or sending
        // it is only printed, and the view then receives neither callback.
        newsAction.getNewsList(jsonObject, new BaseNetCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean newsListBean) {
                mView.onNewListSuc(newsListBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void getImageList(Context context) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the fixed type "static_img_list" is sent, so this method takes no request
            // values from its caller.
            jsonObject.put("type", "static_img_list");
            new UserAction(context).getImageList(jsonObject, new BaseNetCallBack<ResImageListBean>() {
                @Override
                public void onSuccess(ResImageListBean resImageListBean) {
                    mView.onImageListSuc(resImageListBean);
                }


                @Override
                public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                    mView.onFailure();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void homeTicket(Context context) {

        JSONObject jsonObject = new JSONObject();
        // The novice ticket request sends an empty body, and its result arrives as a
        // NoviceTicketBean for onTicketSuc.
        new UserAction(context).homeTicket(jsonObject, new BaseNetCallBack<NoviceTicketBean>() {
            @Override
            public void onSuccess(NoviceTicketBean noviceTicketBean) {
                mView.onTicketSuc(noviceTicketBean);
            }

            @Override
            public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                mView.onFailure();
            }
        });
    }

    @Override
    public void profitPlaza(Context context, int type, int page) {

        JSONObject jsonObject = new JSONObject();

        try {
            // type and page are both ints from the caller, and no page_count is sent, unlike
            // getNewsList.
            jsonObject.put("type", type);

            jsonObject.put("page", page);

            new UserAction(context).getProfitPlaza(jsonObject, new BaseNetCallBack<ProfitPlazaBean>() {
                @Override
                public void onSuccess(ProfitPlazaBean profitPlazaBean) {
                    mView.onProfitPlazaSuc(profitPlazaBean);
                }

                // Inside this callback, type names the NetBase.ErrorType parameter, which shadows
                // the int type argument of profitPlaza.
                @Override
                public void onFailure(String errMsg, NetBase.ErrorType type, int errCode) {
                    mView.onFailure();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

}
