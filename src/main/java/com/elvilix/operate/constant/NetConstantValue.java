/*
 * Builds every server address on demand by appending a fixed path to getServer(). Nothing is
 * cached, so a change to the "invest.server" property applies to the next call. Paths under /api/
 * end with no separator, while most under /page/ end in '?' so that whatever is appended becomes
 * the query string. The feed host comes from the same base, but its port is a separate setting.
 * Only getNewsInfoUrl and getFxMarketUrl build their own query, and only getNewsInfoUrl needs a
 * Context.
 */
package com.elvilix.operate.constant;

import android.content.Context;

import com.cyneno.invest.app.base.MyApplication;

/**
 * The server's addresses. Every one is built from one base address, a setting that points at this machine:
 * the system property "invest.server" (default http://localhost:8080); the price feed's port is "invest.feed.port" (default 8081).
 */
public class NetConstantValue {
    public static final String CLIENTID = "13";

    public static String getServer() {
        return System.getProperty("invest.server", "http://localhost:8080");
    }

    public static String getFeedHost() {
        return android.net.Uri.parse(getServer()).getHost();
    }

    public static int getFeedPort() {
        // Parsed as a decimal int on each call. A value that is not a whole number makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(System.getProperty("invest.feed.port", "8081"));
    }

    /**
     * Unlike the other page addresses, this one carries its own query. id goes in as given,
     * without encoding, followed by the app id from the application object, so id "7" gives
     * ".../page/news?id=7&app_id=" plus that id. The application context must be a MyApplication,
     * or the cast throws ClassCastException.
     */
    public static String getNewsInfoUrl(String id, Context context) {
        return getServer() + "/page/news?id=" + id + "&app_id=" + ((MyApplication) context.getApplicationContext()).getAppId();
    }

    public static String getFxMarketUrl(String goodId, long priceMin) {
        return getServer() + "/api/fxMarket?goods_id=" + goodId + "&type=" + priceMin;
    }

    public static String delRemindUrl() {
        return getServer() + "/api/delRemind";
    }

    /**
     * Ends in '?', so anything appended lands directly in the query string.
     */
    public static String geHangRemindWebViewUrl() {
        return getServer() + "/page/hangRemind?";
    }

    /**
     * This is the web page /page/about, while getAboutUsUrl below is the separate /api/aboutUs
     * endpoint. The two differ in path root, not just in name.
     */
    public static String getAboutUrl() {
        return getServer() + "/page/about?";
    }

    public static String getAboutUsUrl() {
        return getServer() + "/api/aboutUs";
    }

    /**
     * Like every /api/ getter, this returns a bare path with no '?'. A query appended by string
     * concatenation would need its own separator.
     */
    public static String getAccessUrl() {
        return getServer() + "/api/access";
    }

    public static String getAccountUrl() {
        return getServer() + "/api/account";
    }

    public static String getAddEditRemindUrl() {
        return getServer() + "/api/addEditRemind";
    }

    public static String getAppInitUrl() {
        return getServer() + "/api/appInit";
    }

    public static String getAppListUrl() {
        return getServer() + "/api/appList";
    }

    public static String getAppSwitchInitUrl() {
        return getServer() + "/api/appSwitchInit";
    }

    public static String getBankListUrl() {
        return getServer() + "/api/bankList";
    }

    public static String getBankRealNameUrl() {
        return getServer() + "/api/bankRealName";
    }

    public static String getBeforeRechargeUrl() {
        return getServer() + "/api/beforeRecharge";
    }

    public static String getBindBankCardSmsUrl() {
        return getServer() + "/api/bindBankCardSms";
    }

    public static String getBindBankCardUrl() {
        return getServer() + "/api/bindBankCard";
    }

    public static String getBindCardCodeUrl() {
        return getServer() + "/api/bindCardCode";
    }

    public static String getChenMi() {
        return getServer() + "/page/chenMi?";
    }

    public static String getCityListUrl() {
        return getServer() + "/api/cityList";
    }

    public static String getCodeUrl() {
        return getServer() + "/api/code";
    }

    public static String getCreateHangProUrl() {
        return getServer() + "/api/createHangPro";
    }

    public static String getCreateProUrl() {
        return getServer() + "/api/createPro";
    }

    public static String getDangerUrl() {
        return getServer() + "/page/danger?";
    }

    public static String getFAQUrl() {
        return getServer() + "/page/faq?";
    }

    public static String getFollowListUrl() {
        return getServer() + "/api/followList";
    }

    public static String getFollowRule() {
        return getServer() + "/page/followRule?";
    }

    public static String getFollowWiseUrl() {
        return getServer() + "/api/followWise";
    }

    public static String getFxKLineDataUrl() {
        return getServer() + "/api/fxKLineData";
    }

    public static String getFxPriceDataUrl() {
        return getServer() + "/api/fxPriceData";
    }

    public static String getGoodsInfoUrl() {
        return getServer() + "/api/goodsInfo";
    }

    public static String getGoodsListUrl() {
        return getServer() + "/api/goodsList";
    }

    /**
     * Apart from the news page, this is the only /page/ address without a trailing '?'. A query
     * appended directly would run into the path.
     */
    public static String getGuessUrl() {
        return getServer() + "/page/guess";
    }

    public static String getGuideLiveUrl() {
        return getServer() + "/api/guideLive";
    }

    /**
     * Path text is sent exactly as written, so changing its spelling, here or in paths such as
     * /api/integralDetailsl, changes the address requested.
     */
    public static String getHangCancleUrl() {
        return getServer() + "/api/hangCancle";
    }

    public static String getHangEditUrl() {
        return getServer() + "/api/hangEdit";
    }

    public static String getHangHistoryUrl() {
        return getServer() + "/api/hangHistory";
    }

    public static String getHangIngUrl() {
        return getServer() + "/api/hangIng";
    }

    public static String getHomeTicketUrl() {
        return getServer() + "/api/homeTicket";
    }

    public static String getIMUrl() {
        return getServer() + "/api/iM";
    }

    public static String getImageListUrl() {
        return getServer() + "/api/imageList";
    }

    public static String getIndexActivityUrl() {
        return getServer() + "/api/indexActivity";
    }

    public static String getIndexLoginUrl() {
        return getServer() + "/api/indexLogin";
    }

    public static String getIntegralDetailslUrl() {
        return getServer() + "/api/integralDetailsl";
    }

    public static String getIntegralExchangeUrl() {
        return getServer() + "/api/integralExchange";
    }

    public static String getIntegralHistoryUrl() {
        return getServer() + "/api/integralHistory";
    }

    public static String getIntegralMallUrl() {
        return getServer() + "/api/integralMall";
    }

    public static String getIntegralRuleUrl() {
        return getServer() + "/page/integralRule?";
    }

    public static String getJdRechargeUrl() {
        return getServer() + "/api/jdRecharge";
    }

    public static String getKLineDataUrl() {
        return getServer() + "/api/kLineData";
    }

    public static String getLearnWebViewUrl() {
        return getServer() + "/page/learn?";
    }

    public static String getLiveListUrl() {
        return getServer() + "/api/liveList";
    }

    public static String getLoginUrl() {
        return getServer() + "/api/login";
    }

    public static String getLogoutUrl() {
        return getServer() + "/api/logout";
    }

    public static String getManualLiquiUrl() {
        return getServer() + "/api/manualLiqui";
    }

    public static String getMarketListUrl() {
        return getServer() + "/api/marketList";
    }

    public static String getMarketRemindUrl() {
        return getServer() + "/api/marketRemind";
    }

    public static String getMyBankCardListUrl() {
        return getServer() + "/api/myBankCardList";
    }

    /**
     * Returns the list endpoint only. A single article's page address comes from getNewsInfoUrl,
     * which adds the id and app id.
     */
    public static String getNewsListUrl() {
        return getServer() + "/api/newsList";
    }

    public static String getNickNameUrl() {
        return getServer() + "/api/nickName";
    }

    public static String getNoManualOrderUrl() {
        return getServer() + "/api/noManualOrder";
    }

    public static String getNoticeUrl() {
        return getServer() + "/api/notice";
    }

    public static String getNoviceFLListUrl() {
        return getServer() + "/api/noviceFLList";
    }

    public static String getNoviceFLUrl() {
        return getServer() + "/page/noviceFL?";
    }

    public static String getOrderListUrl() {
        return getServer() + "/api/orderList";
    }

    public static String getPayTypeUrl() {
        return getServer() + "/api/payType";
    }

    public static String getPostEditUrl() {
        return getServer() + "/api/postEdit";
    }

    public static String getPrivacyUrl() {
        return getServer() + "/page/privacy?";
    }

    public static String getProSetListUrl() {
        return getServer() + "/api/proSetList";
    }

    public static String getProSetUrl() {
        return getServer() + "/api/proSet";
    }

    public static String getProSettingUrl() {
        return getServer() + "/api/proSetting";
    }

    public static String getProfitListUrl() {
        return getServer() + "/api/profitList";
    }

    /**
     * Returns an address like the ...Url getters even though the name lacks that suffix.
     * getShareInfo, getShareResult, getFollowRule, getChenMi and getUnBindRealName follow the same
     * pattern.
     */
    public static String getProfitPlaza() {
        return getServer() + "/api/profitPlaza";
    }

    public static String getRealNameUrl() {
        return getServer() + "/api/realName";
    }

    public static String getRechargeActivityUrl() {
        return getServer() + "/api/rechargeActivity";
    }

    public static String getRegisterUrl() {
        return getServer() + "/api/register";
    }

    public static String getResetPwdCodeUrl() {
        return getServer() + "/api/resetPwdCode";
    }

    public static String getResetPwdUrl() {
        return getServer() + "/api/resetPwd";
    }

    public static String getResetTradePwdCodeUrl() {
        return getServer() + "/api/resetTradePwdCode";
    }

    public static String getResetTradePwdUrl() {
        return getServer() + "/api/resetTradePwd";
    }

    public static String getSetOrderPriceUrl() {
        return getServer() + "/api/setOrderPrice";
    }

    public static String getShareInfo() {
        return getServer() + "/api/shareInfo";
    }

    public static String getShareResult() {
        return getServer() + "/api/shareResult";
    }

    public static String getTradeCodeUrl() {
        return getServer() + "/api/tradeCode";
    }

    public static String getTradeHelpUrl() {
        return getServer() + "/page/tradeHelp?";
    }

    public static String getTradeLoginUrl() {
        return getServer() + "/api/tradeLogin";
    }

    public static String getUnBindBankCardUrl() {
        return getServer() + "/api/unBindBankCard";
    }

    public static String getUnBindRealName() {
        return getServer() + "/api/unBindRealName";
    }

    public static String getUnBindVCodeUrl() {
        return getServer() + "/api/unBindVCode";
    }

    public static String getUpdatePwdUrl() {
        return getServer() + "/api/updatePwd";
    }

    public static String getUserHeadUrl() {
        return getServer() + "/api/userHead";
    }

    public static String getUserMoneyLogUrl() {
        return getServer() + "/api/userMoneyLog";
    }

    public static String getUserRechargeUrl() {
        return getServer() + "/api/userRecharge";
    }

    public static String getUserTicketUrl() {
        return getServer() + "/api/userTicket";
    }

    public static String getUserWithDrawUrl() {
        return getServer() + "/api/userWithDraw";
    }

    public static String getVersionUrl() {
        return getServer() + "/api/version";
    }

    public static String getVoteUrl() {
        return getServer() + "/api/vote";
    }

    public static String getWithDrawalCodeUrl() {
        return getServer() + "/api/withDrawalCode";
    }

    public static String getWithdrawalHelpUrl() {
        return getServer() + "/page/withdrawalHelp?";
    }

    public static String getZXUrl() {
        return getServer() + "/page/zx?";
    }

    /**
     * Despite the verb in its name, this only returns an address and sends nothing. The same holds
     * for setRealNameUrl, delRemindUrl and geHangRemindWebViewUrl, as for every method in this
     * class.
     */
    public static String setFollowstatusUrl() {
        return getServer() + "/api/setFollowstatus";
    }

    public static String setRealNameUrl() {
        return getServer() + "/api/setRealName";
    }
}
