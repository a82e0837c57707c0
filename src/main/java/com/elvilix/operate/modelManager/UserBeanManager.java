/*
 * Keeps the most recent server response beans in memory as one shared instance for the whole
 * process, so that screens can read data fetched elsewhere without requesting it again. Callers
 * store a bean with a setter and read it back with the matching getter; every getter returns null
 * until its setter has run. The login bean is the one exception that is also written to persistent
 * storage through UserUtil, and only clearUserInfo and setNickName edit it in place. Nothing here
 * synchronizes access to the fields, so readers see whatever bean was stored last.
 */
package com.elvilix.operate.modelManager;

import android.content.Context;

import com.cyneno.invest.bean.ResRealNameBean;
import com.elvilix.operate.model.MarketChangeModel;
import com.elvilix.operate.model.MarketRemindModel;
import com.elvilix.operate.model.MarketRemindSetModel;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResAppInitBean;
import com.elvilix.operate.model.ResBankCardListBean;
import com.elvilix.operate.model.ResBankListBean;
import com.elvilix.operate.model.ResCardIdBean;
import com.elvilix.operate.model.ResCityListBean;
import com.elvilix.operate.model.ResHtmlContentBean;
import com.elvilix.operate.model.ResImageListBean;
import com.elvilix.operate.model.ResLoginBean;
import com.elvilix.operate.model.ResMoneyLogListBean;
import com.elvilix.operate.model.ResRechargeBean;
import com.elvilix.operate.model.ResShareInfoBean;
import com.elvilix.operate.model.ResShareResultBean;
import com.elvilix.operate.model.ResUserTicketListBean;
import com.elvilix.operate.model.ResVersionBean;
import com.elvilix.operate.model.ResponseBean;
import com.elvilix.operate.utils.UserUtil;

public class UserBeanManager {

    /**
     * Declared volatile so that the unsynchronized first null check in getInstance sees a fully
     * constructed instance once another thread has published it.
     */
    private static volatile UserBeanManager m_userBeanManager = null;

    private ResponseBean m_resPonseBean;

    /**
     * Taken from whichever call to getInstance created the instance, and passed to every UserUtil
     * call that reads or writes persisted user data.
     */
    private Context mContext;

    private ResUserTicketListBean m_resUserTicketListBean;
    private ResAccountBean m_resAccountBean;

    /**
     * Written by setBankRealNameBean and read by getBankRealNameBean; it is kept apart from
     * m_realNameBean, which holds the same type for the other pair of accessors.
     */
    private ResRealNameBean m_resRealNameBean;
    private ResRechargeBean m_resRechargeBean;

    private ResLoginBean m_resLoginBean;

    private MarketRemindModel m_marketRemindModel;
    private MarketRemindSetModel m_marketRemindSetModel;
    private ResAccessTokenBean m_resAccessTokenBean;
    private MarketChangeModel m_marketChangeModel;
    private ResAppInitBean m_resAppInitBean;
    private ResImageListBean m_resImageListBean;
    private ResMoneyLogListBean m_resMoneyLogListBean;

    /**
     * Shared by two pairs of accessors: setResHtmlContentBean and setTradeHelpContent both
     * overwrite it, and both getters return it.
     */
    private ResHtmlContentBean m_resHtmlContentBean;

    private ResVersionBean m_resVersionBean;

    private ResShareInfoBean m_resShareInfoBean;

    private ResShareResultBean m_resShareInfoBeanResult;
    private ResBankListBean m_resBankListBean;
    private ResCityListBean m_resCityListBean;

    private ResBankCardListBean m_resBankCardListBean;
    private ResCardIdBean m_resCardIdBean;
    /**
     * Written by setRealNameBean and read by getRealNameBean, separately from m_resRealNameBean.
     */
    private ResRealNameBean m_realNameBean;

    private UserBeanManager(Context context) {
        this.mContext = context;
    }

    /**
     * Uses double-checked locking: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one. Only the
     * context from the first call is stored; the context passed to any later call is ignored.
     */
    public static UserBeanManager getInstance(Context context) {
        if (m_userBeanManager == null) {
            synchronized (UserBeanManager.class) {
                if (m_userBeanManager == null) {
                    m_userBeanManager = new UserBeanManager(context);
                }
            }
        }
        return m_userBeanManager;
    }

    /**
     * Does nothing when no login bean has been stored, and in that case the persisted user info is
     * left as it is.
     */
    public void clearUserInfo() {
        if (m_resLoginBean != null) {
            // Sets the in-memory user id to "0" and the token to an empty string rather than
            // discarding the bean, so code still holding it from getLoginBean keeps a non-null
            // object.
            m_resLoginBean.getResponse().getData().setUser_id("0");
            m_resLoginBean.getResponse().getData().setToken("");
            UserUtil.clearUserInfo(mContext);
        }
    }

    public ResAccountBean getAccountBean() {
        return m_resAccountBean;
    }

    public ResRealNameBean getBankRealNameBean() {
        return m_resRealNameBean;
    }

    public ResCardIdBean getBindBankIdBean() {
        return m_resCardIdBean;
    }

    public ResLoginBean getLoginBean() {
        return m_resLoginBean;
    }

    public MarketChangeModel getMarketChangeModel() {
        return m_marketChangeModel;
    }

    public MarketRemindModel getMarketRemindModel() {
        return m_marketRemindModel;
    }

    public ResMoneyLogListBean getMoneyLogInfoBean() {
        return m_resMoneyLogListBean;
    }

    public ResRealNameBean getRealNameBean() {
        return m_realNameBean;
    }

    public ResAccessTokenBean getResAccessTokenBean() {
        return m_resAccessTokenBean;
    }

    public ResAppInitBean getResAppInitBean() {
        return m_resAppInitBean;
    }

    public ResBankCardListBean getResBankCardListBean() {
        return m_resBankCardListBean;
    }


    public ResBankListBean getResBankListBean() {
        return m_resBankListBean;
    }

    public ResCityListBean getResCityListBean() {
        return m_resCityListBean;
    }

    public ResHtmlContentBean getResHtmlContentBean() {
        return m_resHtmlContentBean;
    }

    public ResImageListBean getResImageListBean() {
        return m_resImageListBean;
    }

    public ResRechargeBean getResRechargeBean() {
        return m_resRechargeBean;
    }

    public ResShareInfoBean getResShareInfoBean() {
        return m_resShareInfoBean;
    }

    public ResShareResultBean getResShareInfoBeanResult() {
        return m_resShareInfoBeanResult;
    }

    public ResUserTicketListBean getResUserTicketListBean() {
        return m_resUserTicketListBean;
    }

    public ResVersionBean getResVersionBean() {
        return m_resVersionBean;
    }

    public ResponseBean getResponseBean() {
        return m_resPonseBean;
    }

    public ResHtmlContentBean getTradeHelpContent() {
        // Returns the same object as getResHtmlContentBean, because both read
        // m_resHtmlContentBean.
        return m_resHtmlContentBean;
    }

    public MarketRemindSetModel getmarketRemindSetModel() {
        return m_marketRemindSetModel;
    }


    public void setAccountBean(ResAccountBean resAccountBean) {
        this.m_resAccountBean = resAccountBean;
    }


    public void setBankRealNameBean(ResRealNameBean bankRealNameBean) {
        this.m_resRealNameBean = bankRealNameBean;
    }

    public void setBindBankIdBean(ResCardIdBean bindBankIdBean) {
        this.m_resCardIdBean = bindBankIdBean;
    }

    /**
     * Besides keeping the bean in memory, this marks the user as logged in and persists the bean
     * through UserUtil, so it is the only setter with side effects outside this object.
     */
    public void setLoginBean(ResLoginBean loginBean) {
        this.m_resLoginBean = loginBean;
        UserUtil.setIsLogin(mContext, true);
        UserUtil.setUserInfo(mContext, loginBean);
    }

    public void setMarketChangeModel(MarketChangeModel marketChangeModel) {
        this.m_marketChangeModel = marketChangeModel;
    }

    public void setMarketRemindModel(MarketRemindModel marketRemindModel) {
        this.m_marketRemindModel = marketRemindModel;
    }

    public void setMarketRemindSetModel(MarketRemindSetModel marketRemindSetModel) {
        this.m_marketRemindSetModel = marketRemindSetModel;
    }

    public void setMoneyLogInfoBean(ResMoneyLogListBean logInfoBean) {
        this.m_resMoneyLogListBean = logInfoBean;
    }

    /**
     * Keeps the in-memory nickname and the persisted one the same; if no login bean has been
     * stored, neither is changed.
     */
    public void setNickName(String nickName) {
        if (m_resLoginBean != null) {
            m_resLoginBean.getResponse().getData().setNickname(nickName);
            UserUtil.setNickName(mContext, nickName);
        }
    }

    public void setRealNameBean(ResRealNameBean realNameBean) {
        this.m_realNameBean = realNameBean;
    }

    public void setResAccessTokenBean(ResAccessTokenBean resAccessTokenBean) {
        this.m_resAccessTokenBean = resAccessTokenBean;
    }

    public void setResAppInitBean(ResAppInitBean resAppInitBean) {
        this.m_resAppInitBean = resAppInitBean;
    }

    public void setResBankCardListBean(ResBankCardListBean resBankCardListBean) {
        this.m_resBankCardListBean = resBankCardListBean;
    }

    public void setResBankListBean(ResBankListBean resBankListBean) {
        this.m_resBankListBean = resBankListBean;
    }

    public void setResCityListBean(ResCityListBean resCityListBean) {
        this.m_resCityListBean = resCityListBean;
    }

    public void setResHtmlContentBean(ResHtmlContentBean resHtmlContentBean) {
        this.m_resHtmlContentBean = resHtmlContentBean;
    }

    public void setResImageListBean(ResImageListBean resImageListBean) {
        this.m_resImageListBean = resImageListBean;
    }

    public void setResRechargeBean(ResRechargeBean resRechargeBean) {
        this.m_resRechargeBean = resRechargeBean;
    }

    public void setResShareInfoBean(ResShareInfoBean resShareInfoBean) {
        this.m_resShareInfoBean = resShareInfoBean;
    }

    public void setResShareInfoBeanResult(ResShareResultBean resShareInfoBeanResult) {
        this.m_resShareInfoBeanResult = resShareInfoBeanResult;
    }

    public void setResVersionBean(ResVersionBean resVersionBean) {
        this.m_resVersionBean = resVersionBean;
    }

    public void setResponseBean(ResponseBean responseBean) {
        this.m_resPonseBean = responseBean;
    }

    /**
     * Overwrites the same field as setResHtmlContentBean, so whichever of the two runs last
     * determines what both getters return.
     */
    public void setTradeHelpContent(ResHtmlContentBean htmlContentBean) {
        this.m_resHtmlContentBean = htmlContentBean;
    }

    public void setUserTicketListBean(ResUserTicketListBean userTicketListBean) {
        this.m_resUserTicketListBean = userTicketListBean;
    }
}
