/*
 * Wraps the app's user, account, security, bank-card, market-reminder and sharing endpoints. Each
 * method builds or takes a JSONObject and POSTs it through NetBase.getDataFromServerByPost to a
 * URL from NetConstantValue, then turns the response string into a typed bean with
 * GsonUtil.json2bean. Most methods hand results to a caller-supplied BaseNetCallBack, and all but
 * withdraw pass the endpoint URL rather than the server text as the failure message. Five
 * older-style methods instead broadcast an Intent that carries only an integer errorCode through
 * mContext. Login and registration store session state through UserUtil or UserBeanManager,
 * depending on the variant, while logout and password change clear it.
 */
package com.elvilix.operate.net.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyneno.invest.bean.ResRealNameBean;
import com.cyneno.invest.bean.ResponseSmsBean;
import com.cyneno.invest.mvp.entity.NoticeDataBean;
import com.cyneno.invest.mvp.entity.NoviceTicketBean;
import com.cyneno.invest.mvp.model.ProfitPlazaBean;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.model.MarketChangeModel;
import com.elvilix.operate.model.MarketRemindModel;
import com.elvilix.operate.model.MarketRemindSetModel;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResBankCardListBean;
import com.elvilix.operate.model.ResBankListBean;
import com.elvilix.operate.model.ResCardIdBean;
import com.elvilix.operate.model.ResCityListBean;
import com.elvilix.operate.model.ResHtmlContentBean;
import com.elvilix.operate.model.ResIMBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResMoneyLogListBean;
import com.elvilix.operate.model.ResRechargeBean;
import com.elvilix.operate.model.ResShareInfoBean;
import com.elvilix.operate.model.ResShareResultBean;
import com.elvilix.operate.model.ResUserTicketListBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.modelManager.UserBeanManager;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.CallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.UserUtil;
import com.elvilix.operate.utils.ViewUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No request method returns anything: each outcome reaches the caller only through the anonymous
 * CallBack given to getDataFromServerByPost, which forwards it to a BaseNetCallBack or turns it
 * into a broadcast.
 */
public class UserAction extends NetBase {

    /**
     * The constructor is public, so separate instances can be created besides the shared one from
     * getInstance. The callbacks below rely on the inherited mContext for broadcasts and session
     * storage.
     */
    public UserAction(Context context) {
        super(context);
    }

    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile UserAction mUserAction;

    /**
     * The unsynchronized null test keeps later calls lock-free. The second test inside the lock
     * stops two threads that both saw null from each creating an instance. Only the context from
     * the call that creates the instance is used; every later context argument is ignored.
     */
    public static UserAction getInstance(Context context) {
        if (mUserAction == null) {
            synchronized (UserAction.class) {
                if (mUserAction == null) {
                    mUserAction = new UserAction(context);
                }
            }
        }
        return mUserAction;
    }

    /**
     * 登录
     */
    public void login(String mobile, String password, String pushId) {
        // The body is built by hand. If a put throws JSONException it is only printed, and the
        // request below still goes out with the fields added before the failure.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", mobile);
            object.put("password", password);
            object.put("push_id", pushId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports by broadcast instead of a callback. The Intent and Bundle are fields of this
        // anonymous CallBack, so each login call gets its own pair. Receivers read errorCode,
        // which is 0 on success and otherwise the errorCode handed to onFailure; no message or
        // bean travels in the Intent.
        getDataFromServerByPost(NetConstantValue.getLoginUrl(), object, null, true, true, new CallBack() {

            // Action string that a receiver must register for to hear the result of this login
            // variant.
            Intent intent = new Intent("net_event_login");
            Bundle bundle = new Bundle();

            @Override
            public void onFailure(String msg, ErrorType errorType, int errorCode) {
                bundle.putInt("errorCode", errorCode);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onSuccess(String t, String message) {
                // Saves the parsed login bean in UserBeanManager before broadcasting, so a
                // receiver reacting to errorCode 0 can read it there. Unlike the callback login,
                // this path does not call UserUtil.setIsLogin or setUserInfo.
                UserBeanManager.getInstance(mContext).setLoginBean(GsonUtil.json2bean(t, ResLoginBean.class));
                bundle.putInt("errorCode", 0);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }
        });
    }

    /**
     * 登录
     */
    public void login(JSONObject params, Boolean needDialog, BaseNetCallBack<ResLoginBean> back) {
        // Unboxes the Boolean and delegates to the primitive overload. A null needDialog throws
        // NullPointerException here, before any request is sent.
        login(params, needDialog.booleanValue(), back);
    }

    /**
     * @param needDialog 是否需要显示dialog
     */
    public void login(JSONObject params, boolean needDialog, final BaseNetCallBack<ResLoginBean> callBack) {
        // needDialog fills the fourth argument of the six-argument overload. The null and the last
        // flag are the same values the String-argument login uses, so both login variants hit the
        // endpoint the same way.
        getDataFromServerByPost(NetConstantValue.getLoginUrl(), params, null, needDialog, true, new CallBack() {

            @Override
            public void onFailure(String msg, ErrorType errorType, int errorCode) {
                // The caller gets the login URL in place of msg. It can therefore tell which
                // endpoint failed, but it does not see the text NetBase supplied.
                callBack.onFailure(NetConstantValue.getLoginUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResLoginBean resLoginBean = GsonUtil.json2bean(t, ResLoginBean.class);
                // Marks the user as logged in and saves the bean through UserUtil before calling
                // onSuccess, so the caller's callback already sees the stored session.
                UserUtil.setIsLogin(mContext, true);
                UserUtil.setUserInfo(mContext, resLoginBean);
                callBack.onSuccess(resLoginBean);
            }
        });
    }

    /**
     * 登出
     */
    public void logout(JSONObject params, final BaseNetCallBack<ResponseBean> callBack) {
        // Unlike login, this passes false as the last flag and overrides onLogout to forward that
        // signal to the caller.
        getDataFromServerByPost(NetConstantValue.getLogoutUrl(), params, null, true, false, new CallBack() {

            @Override
            public void onFailure(String msg, ErrorType errorType, int errorCode) {
                // The local session is cleared on failure as well as on success, so stored user
                // info is gone after any finished logout call, whatever the server answered.
                UserUtil.clearUserInfo(mContext);
                callBack.onFailure(NetConstantValue.getLogoutUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                UserUtil.clearUserInfo(mContext);
                callBack.onSuccess(resloginBean);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 验证码接口
     */
    public void getCode(String mobile, String op) {
        // Here the try also covers the request. If building the body throws JSONException, nothing
        // is sent and no net_event_getCode broadcast is made.
        try {
            JSONObject object = new JSONObject();
            object.put("mobile", mobile);
            // The second parameter is sent under the key push_id; no separate op field goes to the
            // server.
            object.put("push_id", op);
            // This five-argument overload has no null slot. Its first boolean is the one
            // getAccountInfo fills from needDialog, and here it is false.
            getDataFromServerByPost(NetConstantValue.getCodeUrl(), object, false, true, new CallBack() {

                // Listeners for the verification-code result register for this action. As with
                // login, errorCode 0 means success.
                Intent intent = new Intent("net_event_getCode");
                Bundle bundle = new Bundle();

                @Override
                public void onFailure(String msg, ErrorType errorType, int errorCode) {
                    bundle.putInt("errorCode", errorCode);
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                }

                @Override
                public void onSuccess(String t, String message) {
                    ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                    bundle.putInt("errorCode", 0);
                    intent.putExtras(bundle);
                    mContext.sendBroadcast(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码接口
     */
    public void getCode(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Same endpoint as the broadcast getCode, but the caller builds the body. This path uses
        // the six-argument overload with the dialog slot true and last flag false, and it forwards
        // onLogout.
        getDataFromServerByPost(NetConstantValue.getCodeUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String msg, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getCodeUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 首次登录密码和交易密码
     */
    public void indexLogin(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Neither indexLogin variant touches stored session data. The result is only reported,
        // here as a ResponseBean.
        getDataFromServerByPost(NetConstantValue.getIndexLoginUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getIndexLoginUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }

        });
    }

    /**
     * 首次登录密码和交易密码
     */
    public void indexLogin(JSONObject obj) {
        // Broadcast twin of the callback indexLogin above: same URL and flags, with the result
        // reported only as errorCode on net_event_indexLogin.
        getDataFromServerByPost(NetConstantValue.getIndexLoginUrl(), obj, false, true, new CallBack() {

            Intent intent = new Intent("net_event_indexLogin");
            Bundle bundle = new Bundle();

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                bundle.putInt("errorCode", errorCode);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                bundle.putInt("errorCode", 0);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

        });
    }

    /**
     * 关于我们
     */
    public void getAboutAsContent(JSONObject obj, final BaseNetCallBack<ResHtmlContentBean> callBack) {
        // Both flags are true here. The response is read as ResHtmlContentBean, the same bean
        // getTradeHelpContent uses with the same flags.
        getDataFromServerByPost(NetConstantValue.getAboutUsUrl(), obj, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getAboutUsUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResHtmlContentBean resloginBean = GsonUtil.json2bean(t, ResHtmlContentBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 注册
     */
    public void register(String mobile, String code, String trade_password,  String push_id) {
        // As in the broadcast login, a JSONException while building the body is only printed, and
        // the request is still sent with the fields put so far.
        JSONObject obj = new JSONObject();
        try {
            obj.put("mobile", mobile);
            obj.put("code", code);
            obj.put("trade_password", trade_password);
            obj.put("push_id", push_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports only errorCode on net_event_register. On success the returned ResLoginBean is
        // stored the same way the broadcast login stores it.
        getDataFromServerByPost(NetConstantValue.getRegisterUrl(), obj, null, true, true, new CallBack() {

            Intent intent = new Intent("net_event_register");
            Bundle bundle = new Bundle();

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                bundle.putInt("errorCode", errorCode);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResLoginBean resloginBean = GsonUtil.json2bean(t, ResLoginBean.class);
                // Uses UserBeanManager.setLoginBean and not UserUtil, so this variant leaves
                // UserUtil's login flag unchanged.
                UserBeanManager.getInstance(mContext).setLoginBean(resloginBean);
                bundle.putInt("errorCode", 0);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

        });
    }

    /**
     * 注册
     */
    public void register(JSONObject obj, final BaseNetCallBack<ResLoginBean> callBack) {
        // Registration answers with a ResLoginBean. On success this variant marks the user as
        // logged in through UserUtil in the same order as the callback login.
        getDataFromServerByPost(NetConstantValue.getRegisterUrl(), obj, null, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getRegisterUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResLoginBean resLoginBean = GsonUtil.json2bean(t, ResLoginBean.class);
                UserUtil.setIsLogin(mContext, true);
                UserUtil.setUserInfo(mContext, resLoginBean);
                callBack.onSuccess(resLoginBean);
            }

        });
    }

    /**
     * 重置登录密码
     */
    public void resetPwd(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Unlike updatePwd, a successful reset leaves stored user info in place. The last flag is
        // true here but false in getResetTradePwdCode and resetTradePwd.
        getDataFromServerByPost(NetConstantValue.getResetPwdUrl(), obj, null, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getResetPwdUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 重置交易密码验证码
     */
    public void getResetTradePwdCode(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Apart from the URL, this differs from getResetPwdCode below only in the last flag: false
        // here, true there.
        getDataFromServerByPost(NetConstantValue.getResetTradePwdCodeUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getResetTradePwdCodeUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 重置登录密码验证码
     */
    public void getResetPwdCode(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Login-password reset code, sent with the last flag true to match resetPwd.
        getDataFromServerByPost(NetConstantValue.getResetPwdCodeUrl(), obj, null, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getResetPwdCodeUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 重置交易密码
     */
    public void resetTradePwd(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Trade-password reset, with the same flags as getResetTradePwdCode. Stored session data
        // is not changed on success.
        getDataFromServerByPost(NetConstantValue.getResetTradePwdUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getResetTradePwdUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 修改密码接口
     */
    public void updatePwd(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Requests with the dialog slot true and the last flag false.
        getDataFromServerByPost(NetConstantValue.getUpdatePwdUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUpdatePwdUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                // Clears stored user info before notifying the caller, so a successful password
                // change ends the local session just as logout does. On failure the session is
                // kept.
                UserUtil.clearUserInfo(mContext);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 获取图片列表
     */
    public void getImageList(JSONObject obj, final BaseNetCallBack<ResImageListBean> callBack) {
        // Five-argument overload with the dialog slot false and the last flag true, the same
        // pairing as homeTicket, getProfitPlaza and getNotice.
        getDataFromServerByPost(NetConstantValue.getImageListUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getImageListUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResImageListBean resloginBean = GsonUtil.json2bean(t, ResImageListBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 交易登录
     */
    public void tradeLogin(JSONObject obj, final BaseNetCallBack<ResLoginBean> callBack) {
        // Returns a ResLoginBean but, unlike login and register, stores nothing in UserUtil or
        // UserBeanManager. Whatever the caller needs from it must be kept by the caller.
        getDataFromServerByPost(NetConstantValue.getTradeLoginUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {

                callBack.onFailure(NetConstantValue.getTradeLoginUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResLoginBean resloginBean = GsonUtil.json2bean(t, ResLoginBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 交易验证码
     */
    public void getTradeCode(JSONObject obj) {
        // Broadcast-style like the String-argument getCode, but both flags are false and the
        // caller supplies the body. Listeners use action net_event_getTradeCode.
        getDataFromServerByPost(NetConstantValue.getTradeCodeUrl(), obj, false, false, new CallBack() {

            Intent intent = new Intent("net_event_getTradeCode");
            Bundle bundle = new Bundle();

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                bundle.putInt("errorCode", errorCode);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                bundle.putInt("errorCode", 0);
                intent.putExtras(bundle);
                mContext.sendBroadcast(intent);
            }
        });
    }

    /**
     * 修改头像
     */
    public void updataUserHead(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Stored user info is not updated here. The caller receives only the generic ResponseBean
        // and must refresh any shown avatar itself.
        getDataFromServerByPost(NetConstantValue.getUserHeadUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUserHeadUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 修改昵称
     */
    public void updateNickName(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Same shape as updataUserHead: dialog slot true, last flag false, generic ResponseBean,
        // no stored-profile update.
        getDataFromServerByPost(NetConstantValue.getNickNameUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getNickNameUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 获取行情提醒数据
     */
    public void getMarketRemindData(JSONObject obj, final BaseNetCallBack<MarketRemindModel> callBack) {
        // The three reminder methods each use the five-argument overload with the dialog slot true
        // and the last flag false. Each parses into a different model: MarketRemindModel for
        // reading, MarketChangeModel for adding or editing, and MarketRemindSetModel for deleting.
        getDataFromServerByPost(NetConstantValue.getMarketRemindUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getMarketRemindUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                MarketRemindModel resloginBean = GsonUtil.json2bean(t, MarketRemindModel.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 添加或编辑行情提醒
     */
    public void setMarketRemindData(JSONObject obj, final BaseNetCallBack<MarketChangeModel> callBack) {
        // One endpoint serves both adding and editing. Which of the two happens depends only on
        // the fields the caller puts in obj.
        getDataFromServerByPost(NetConstantValue.getAddEditRemindUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getAddEditRemindUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                MarketChangeModel resloginBean = GsonUtil.json2bean(t, MarketChangeModel.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 删除行情提醒
     */
    public void delMarketRemindData(JSONObject obj, final BaseNetCallBack<MarketRemindSetModel> callBack) {
        // The URL accessor here is delRemindUrl, not a get-prefixed one. Both the request and the
        // failure report use it.
        getDataFromServerByPost(NetConstantValue.delRemindUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.delRemindUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                MarketRemindSetModel resloginBean = GsonUtil.json2bean(t, MarketRemindSetModel.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }

    /**
     * 充值
     */
    public void jdRecharge(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Forwards onLogout to the caller, as do the other funds methods below (getRechargeUrl,
        // withdraw, getAccountInfo, getUserMoneyLog).
        getDataFromServerByPost(NetConstantValue.getJdRechargeUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getJdRechargeUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {

                ResponseBean resReCharge = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resReCharge);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取充值地址
     */
    public void getRechargeUrl(JSONObject obj, final BaseNetCallBack<ResRechargeBean> callBack) {
        // Fetches a recharge address as a ResRechargeBean. The dialog slot is true and the last
        // flag false, as in jdRecharge.
        getDataFromServerByPost(NetConstantValue.getUserRechargeUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUserRechargeUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {

                ResRechargeBean resReCharge = GsonUtil.json2bean(t, ResRechargeBean.class);
                callBack.onSuccess(resReCharge);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 提现
     */
    public void withdraw(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        getDataFromServerByPost(NetConstantValue.getUserWithDrawUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                // Unlike every other callback method in this class, the failure passes on the text
                // t received from NetBase rather than the endpoint URL.
                callBack.onFailure(t, errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resReCharge = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resReCharge);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取账户资金
     */
    public void getAccountInfo(JSONObject obj, boolean needDialog, final BaseNetCallBack<ResAccountBean> callBack) {
        // needDialog fills the first boolean of the five-argument overload, which is why the
        // getCode notes tie that slot to the dialog. The last flag is fixed at false.
        getDataFromServerByPost(NetConstantValue.getAccountUrl(), obj, needDialog, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getAccountUrl(), errorType, errorCode);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }

            @Override
            public void onSuccess(String t, String message) {
                ResAccountBean res_Account = GsonUtil.json2bean(t, ResAccountBean.class);
                callBack.onSuccess(res_Account);
            }
        });
    }

    /**
     * 获取资金记录
     */
    public void getUserMoneyLog(JSONObject obj, boolean needDialog, final BaseNetCallBack<ResMoneyLogListBean> callBack) {
        // Also takes needDialog, but through the six-argument overload with the null slot. The
        // last flag is false and onLogout is forwarded.
        getDataFromServerByPost(NetConstantValue.getUserMoneyLogUrl(), obj, null, needDialog, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUserMoneyLogUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResMoneyLogListBean resMoneyLogList = GsonUtil.json2bean(t, ResMoneyLogListBean.class);
                callBack.onSuccess(resMoneyLogList);
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 首页红包券
     */
    public void homeTicket(JSONObject obj, final BaseNetCallBack<NoviceTicketBean> callBack) {
        // Both NoviceTicketBean here and ProfitPlazaBean and NoticeDataBean below come from
        // packages outside this one. The flow is the same parse-and-forward, with no onLogout
        // override.
        getDataFromServerByPost(NetConstantValue.getHomeTicketUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getHomeTicketUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, NoviceTicketBean.class));
            }
        });
    }

    /**
     * 获取用户红包券
     */
    public void getUserTicket(JSONObject obj, final BaseNetCallBack<ResUserTicketListBean> callBack) {
        // Six-argument overload with the dialog slot true. Unlike homeTicket, this forwards
        // onLogout, so the caller can react when NetBase signals a logout during the ticket
        // request.
        getDataFromServerByPost(NetConstantValue.getUserTicketUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUserTicketUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {

                ResUserTicketListBean ticketListBean = GsonUtil.json2bean(t, ResUserTicketListBean.class);
                callBack.onSuccess(ticketListBean);

            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取实名认证信息
     */
    public void getRealName(JSONObject obj, final BaseNetCallBack<ResRealNameBean> callBack) {
        // Fetches real-name data without storing it. getBankRealName is the variant that also
        // saves the result in UserBeanManager.
        getDataFromServerByPost(NetConstantValue.getRealNameUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getRealNameUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResRealNameBean realNameBean = GsonUtil.json2bean(t, ResRealNameBean.class);
                callBack.onSuccess(realNameBean);

            }
        });
    }

    /**
     * 修改实名认证
     */
    public void setRealName(JSONObject obj, final BaseNetCallBack<ResRealNameBean> callBack) {
        // setBankRealName below posts to this same setRealNameUrl with the same flags and parsing,
        // so the two methods behave the same.
        getDataFromServerByPost(NetConstantValue.setRealNameUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.setRealNameUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                ResRealNameBean realNameBean = GsonUtil.json2bean(t, ResRealNameBean.class);
                callBack.onSuccess(realNameBean);
            }
        });
    }

    /**
     * 解绑实名认证
     */
    public void unBindRealName(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Unbinding real-name data returns only a ResponseBean. No stored real-name bean is
        // cleared here.
        getDataFromServerByPost(NetConstantValue.getUnBindRealName(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUnBindRealName(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResponseBean resloginBean = GsonUtil.json2bean(t, ResponseBean.class);
                callBack.onSuccess(resloginBean);
            }
        });
    }


    /**
     * 获取银行卡实名信息
     */
    public void getBankRealName(JSONObject obj, final BaseNetCallBack<ResRealNameBean> callBack) {
        // Dialog slot true, last flag false, with no onLogout override.
        getDataFromServerByPost(NetConstantValue.getBankRealNameUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getBankRealNameUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                 // The response is parsed once into the bean stored in UserBeanManager, then
                 // parsed again from t for the value given to the caller.
                 ResRealNameBean realNameBean = GsonUtil.json2bean(t, ResRealNameBean.class);
                UserBeanManager.getInstance(mContext).setBankRealNameBean(realNameBean);
                callBack.onSuccess(GsonUtil.json2bean(t, ResRealNameBean.class));
            }
        });
    }

    /**
     * 设置实名认证
     */
    public void setBankRealName(JSONObject obj, final BaseNetCallBack<ResRealNameBean> callBack) {
        // Same URL, flags and parsing as setRealName. Nothing is stored in UserBeanManager, unlike
        // getBankRealName.
        getDataFromServerByPost(NetConstantValue.setRealNameUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.setRealNameUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {

                callBack.onSuccess(GsonUtil.json2bean(t, ResRealNameBean.class));
            }
        });
    }

    /**
     * 解绑验证码
     */
    public void unBindVcode(JSONObject obj, final BaseNetCallBack<ResponseSmsBean> callBack) {
        // SMS-style requests here use both flags false and parse into ResponseSmsBean, not the
        // generic ResponseBean.
        getDataFromServerByPost(NetConstantValue.getUnBindVCodeUrl(), obj, false, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUnBindVCodeUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseSmsBean.class));
            }
        });
    }

    /**
     * 实名认证短信验证码
     */
    public void realNameSms(JSONObject obj, final BaseNetCallBack<ResponseSmsBean> callBack) {
        // Posts to getBindBankCardSmsUrl with the same flags and bean as bindBankCardSms, so both
        // methods reach one URL and differ only in name.
        getDataFromServerByPost(NetConstantValue.getBindBankCardSmsUrl(), obj, false, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getBindBankCardSmsUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseSmsBean.class));
            }
        });
    }

    /**
     * 获取IM账号
     */
    public void getIMAccount(JSONObject obj, final BaseNetCallBack<ResIMBean> callBack) {
        // Both flags are true here. On success a loading dialog is cancelled before parsing.
        getDataFromServerByPost(NetConstantValue.getIMUrl(), obj, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getIMUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                // Runs only on success. The failure path makes no cancelLoadingDialog call.
                ViewUtil.cancelLoadingDialog();
                ResIMBean resAccountBean = GsonUtil.json2bean(t, ResIMBean.class);
                callBack.onSuccess(resAccountBean);
            }
        });
    }

    /**
     * 获取盈利广场数据
     */
    public void getProfitPlaza(JSONObject obj, final BaseNetCallBack<ProfitPlazaBean> callBack) {
        // Five-argument overload with the dialog slot false and the last flag true.
        // ProfitPlazaBean is imported from a model package outside this module's own.
        getDataFromServerByPost(NetConstantValue.getProfitPlaza(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getProfitPlaza(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ProfitPlazaBean profitPlazaBean = GsonUtil.json2bean(t, ProfitPlazaBean.class);
                callBack.onSuccess(profitPlazaBean);
            }
        });
    }

    /**
     * 获取公告
     */
    public void getNotice(JSONObject obj, final BaseNetCallBack<NoticeDataBean> callBack) {
        // Same flags as getProfitPlaza, with the response parsed into NoticeDataBean. There is no
        // onLogout override.
        getDataFromServerByPost(NetConstantValue.getNoticeUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getNoticeUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                NoticeDataBean noticeDataBean = GsonUtil.json2bean(t, NoticeDataBean.class);
                callBack.onSuccess(noticeDataBean);
            }
        });
    }

    /**
     * 获取城市列表
     */
    public void getCityList(JSONObject obj, final BaseNetCallBack<ResCityListBean> callBack) {
        // Both flags are false, yet unlike the other all-false methods this one forwards onLogout.
        getDataFromServerByPost(NetConstantValue.getCityListUrl(), obj, false, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getCityListUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResCityListBean.class));
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取银行列表
     */
    public void getBankList(JSONObject obj, final BaseNetCallBack<ResBankListBean> callBack) {
        // Bank list through the six-argument overload with the dialog slot true. onLogout is
        // forwarded, as in getMyBankCardList and bindBankCard.
        getDataFromServerByPost(NetConstantValue.getBankListUrl(), obj, null, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {

                callBack.onFailure(NetConstantValue.getBankListUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResBankListBean.class));
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取已绑定银行卡列表
     */
    public void getMyBankCardList(JSONObject obj, final BaseNetCallBack<ResBankCardListBean> callBack) {
        // Already-bound cards, parsed into ResBankCardListBean. This uses the five-argument
        // overload, while getBankList above uses the six-argument one.
        getDataFromServerByPost(NetConstantValue.getMyBankCardListUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {

                callBack.onFailure(NetConstantValue.getMyBankCardListUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResBankCardListBean.class));
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 绑定银行卡验证码
     */
    public void getBindCardCode(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Card-binding code with the dialog slot false and the last flag true. The reply is a
        // generic ResponseBean, not the ResponseSmsBean that bindBankCardSms returns.
        getDataFromServerByPost(NetConstantValue.getBindCardCodeUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getBindCardCodeUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseBean.class));
            }
        });
    }

    /**
     * 绑定银行卡
     */
    public void bindBankCard(JSONObject obj, final BaseNetCallBack<ResCardIdBean> callBack) {
        // Binding answers with a ResCardIdBean that identifies the new card, which the caller must
        // keep for later card operations.
        getDataFromServerByPost(NetConstantValue.getBindBankCardUrl(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getBindBankCardUrl(), errorType, errorCode);
            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResCardIdBean.class));
            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 绑定银行卡短信验证码
     */
    public void bindBankCardSms(JSONObject obj, final BaseNetCallBack<ResponseSmsBean> callBack) {
        // Same URL, flags and parsing as realNameSms. Which one a screen calls changes nothing in
        // the request made.
        getDataFromServerByPost(NetConstantValue.getBindBankCardSmsUrl(), obj, false, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getBindBankCardSmsUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseSmsBean.class));
            }
        });
    }

    /**
     * 解绑银行卡
     */
    public void unBindBankCard(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Both flags are false and there is no onLogout override, unlike bindBankCard, which
        // forwards it.
        getDataFromServerByPost(NetConstantValue.getUnBindBankCardUrl(), obj, false, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getUnBindBankCardUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseBean.class));
            }
        });
    }

    /**
     * 提币验证码
     */
    public void getWithDrawalCode(JSONObject obj, final BaseNetCallBack<ResponseBean> callBack) {
        // Dialog slot false and last flag true, the same pairing as getBindCardCode. The result is
        // a generic ResponseBean.
        getDataFromServerByPost(NetConstantValue.getWithDrawalCodeUrl(), obj, false, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getWithDrawalCodeUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResponseBean.class));
            }
        });
    }

    /**
     * 获取交易说明
     */
    public void getTradeHelpContent(JSONObject obj, final BaseNetCallBack<ResHtmlContentBean> callBack) {
        // Trade help text, with the same flags and bean as getAboutAsContent.
        getDataFromServerByPost(NetConstantValue.getTradeHelpUrl(), obj, true, true, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getTradeHelpUrl(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                callBack.onSuccess(GsonUtil.json2bean(t, ResHtmlContentBean.class));
            }
        });
    }

    /**
     * 获取邀请码
     */
    public void getShareInfo(JSONObject obj, final BaseNetCallBack<ResShareInfoBean> callBack) {
        // Invitation info, with onLogout forwarded. getShareResult below uses the same flags but
        // does not forward onLogout.
        getDataFromServerByPost(NetConstantValue.getShareInfo(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getShareInfo(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResShareInfoBean resShareInfoBean = GsonUtil.json2bean(t, ResShareInfoBean.class);
                callBack.onSuccess(resShareInfoBean);

            }

            @Override
            public void onLogout() {
                callBack.onLogout();
            }
        });
    }

    /**
     * 获取邀请记录
     */
    public void getShareResult(JSONObject obj, final BaseNetCallBack<ResShareResultBean> callBack) {
        // Invitation records, parsed into ResShareResultBean. Without an onLogout override, a
        // logout signal during this request is not passed on to the caller.
        getDataFromServerByPost(NetConstantValue.getShareResult(), obj, true, false, new CallBack() {

            @Override
            public void onFailure(String t, ErrorType errorType, int errorCode) {
                callBack.onFailure(NetConstantValue.getShareResult(), errorType, errorCode);

            }

            @Override
            public void onSuccess(String t, String message) {
                ResShareResultBean resShareResultBean = GsonUtil.json2bean(t, ResShareResultBean.class);
                callBack.onSuccess(resShareResultBean);
            }
        });
    }
}
