/*
 * Persists the signed-in user's session data, balances, order figures, device identifiers and many
 * UI flags as key/value pairs through SharedPreferencesUtil, fetching that helper on every call
 * instead of holding state of its own. Each setter writes one key and its matching getter reads
 * the same literal back, so the key strings are the only link between them. Login state, nickname,
 * uid and balances are namespaced by appending the application object's app id to the key, giving
 * each app id its own copy, while all other keys are shared. Login responses enter through
 * setUserInfo, and clearUserInfo resets the session keys on logout.
 */
package com.elvilix.operate.utils;

import android.content.Context;

import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.model.ResAccessTokenBean;
import com.elvilix.operate.model.ResLoginBean;

/**
 * Static-only helper with no fields, so consistency depends entirely on each setter and getter
 * using the identical key literal.
 */
public class UserUtil {
    /**
     * 设置是否登录
     *
     * @param is
     */
    public static void setIsLogin(Context context, boolean is) {
        // The key is "login" followed by MyApplication.getAppId(), e.g. app id "12" gives
        // "login12". The application context must be a MyApplication or the cast throws
        // ClassCastException. getIsLogin builds the same key, so both must change together if the
        // suffix changes.
        SharedPreferencesUtil.getInstance(context).putBoolean("login" + ((MyApplication) context.getApplicationContext()).getAppId(), is);
    }

    public static void setIM(Context context, String IM) {
        // Stored without an app id suffix, so the value is shared across app ids; clearUserInfo
        // resets it to "".
        SharedPreferencesUtil.getInstance(context).putString("im", IM);
    }

    public static void setToken(Context context, String token) {
        // Global key read by getToken; both setUserInfo overloads write it and clearUserInfo
        // blanks it.
        SharedPreferencesUtil.getInstance(context).putString("token", token);
    }

    public static void setValidtime(Context context, String validtime) {
        // Only the access-token overload of setUserInfo writes this, always as a string.
        SharedPreferencesUtil.getInstance(context).putString("validtime", validtime);
    }

    public static void setNickName(Context context, String nickName) {
        SharedPreferencesUtil.getInstance(context).putString("nickname" + ((MyApplication) context.getApplicationContext()).getAppId(), nickName);
    }

    public static void setUid(Context context, String id) {
        // Per-app-id key. clearUserInfo writes "0" here, the same value getUid returns for an
        // empty entry, so a logged-out user reads as uid "0" either way.
        SharedPreferencesUtil.getInstance(context).putString("uid" + ((MyApplication) context.getApplicationContext()).getAppId(), id);
    }

    public static void setAvailableBalance(Context context, String availableBalance) {
        // Writes under the current application's app id. The overload below takes the id
        // explicitly so a caller can update another app id's balance, e.g. appId "7" writes
        // "available_balance7".
        SharedPreferencesUtil.getInstance(context).putString("available_balance" + ((MyApplication) context.getApplicationContext()).getAppId(), availableBalance);
    }

    public static void setAvailableBalance(Context context, String appId, String availableBalance) {
        // No application-context cast happens here, so this form works with any Context.
        SharedPreferencesUtil.getInstance(context).putString("available_balance" + appId, availableBalance);
    }


    public static void setTotalBalance(Context context, String totalBalance) {
        // Per-app-id like the available balance. The two-argument getTotalBalance reads an
        // explicit id, but only the current id has a setter in this class.
        SharedPreferencesUtil.getInstance(context).putString("total_balance" + ((MyApplication) context.getApplicationContext()).getAppId(), totalBalance);
    }

    public static void setIsGuideHome(Context context, boolean isGuideHome) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isGuideHome", isGuideHome);
    }

    public static void setIsGuideApp(Context context, boolean isGuideApp) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isGuideApp", isGuideApp);
    }

    public static void setIsFristEnjoy(Context context, boolean isFristEnjoy) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isFristEnjoy", isFristEnjoy);
    }

    public static void setIsGuideUpDown(Context context, boolean isGuideUpDown) {
        // The key is "isGuideUd", not the method name; getIsGuideUpDown reads the same literal.
        SharedPreferencesUtil.getInstance(context).putBoolean("isGuideUd", isGuideUpDown);
    }

    public static void setIsGuideNewRegTrade(Context context, boolean isGuide) {
        // Distinct from the "isNewRegTrade" key used by setNeedGuideTrade; the two flags are
        // stored and read independently.
        SharedPreferencesUtil.getInstance(context).putBoolean("isGuideNewRegTrade", isGuide);
    }

    public static boolean getIsGuideNewRegTrade(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isGuideNewRegTrade");
    }

    public static void setMobile(Context context, String mobile) {
        SharedPreferencesUtil.getInstance(context).putString("mobile", mobile);
    }

    public static void setMsgNum(Context context, String num) {
        // Stored as a string under "circle_msg"; clearUserInfo resets it to "-1" rather than
        // empty, so getMsgNum returns "-1" after logout.
        SharedPreferencesUtil.getInstance(context).putString("circle_msg", num);
    }

    public static void setIsRegisted(Context context, boolean isRegisted) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isRegisted", isRegisted);
    }

    public static void setIsGuideDeff(Context context, boolean is) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isGuideDeff", is);
    }

    public static void setIsWelcomeShowed(Context context, boolean is) {
        // Backed by the key "isOldUser", which getIsWelcomeShowed reads back.
        SharedPreferencesUtil.getInstance(context).putBoolean("isOldUser", is);
    }

    public static void setBuyType(Context context, String numType) {
        SharedPreferencesUtil.getInstance(context).putString("buy_type", numType);
    }

    public static void setOrderProfit(Context context, String profitValue) {
        SharedPreferencesUtil.getInstance(context).putString("profit", profitValue);
    }

    public static void setOrderCost(Context context, String costValue) {
        SharedPreferencesUtil.getInstance(context).putString("cost", costValue);
    }

    public static void setSwitcherHW(Context context, boolean onHW) {
        SharedPreferencesUtil.getInstance(context).putBoolean("onHW", onHW);
    }

    public static void setSwitcherMetal(Context context, boolean onMetal) {
        SharedPreferencesUtil.getInstance(context).putBoolean("onMetal", onMetal);
    }

    public static void setNeedGuideTrade(Context context, boolean need) {
        SharedPreferencesUtil.getInstance(context).putBoolean("isNewRegTrade", need);
    }

    public static void setNoTrade(Context context, boolean noTrade) {
        SharedPreferencesUtil.getInstance(context).putBoolean("noTrade", noTrade);
    }

    public static void setIsClearToken(Context context, boolean flag) {
        SharedPreferencesUtil.getInstance(context).putBoolean("clearToken", flag);
    }

    public static void setHasNoviceTicket(Context context, boolean has) {
        SharedPreferencesUtil.getInstance(context).putBoolean("novice", has);
    }

    /**
     * 清除用户信息
     *
     * @param context
     */
    public static void clearUserInfo(Context context) {
        // Resets only session-bound keys; balances, mobile, validtime, app id, app name and all
        // guide flags keep their stored values after logout.
        setMsgNum(context, "-1");
        setUid(context, "0");
        // The nickname is set to null, while the other strings get "" or a sentinel value.
        setNickName(context, null);
        setToken(context, "");
        // The login flag and uid carry the current app id suffix, so only the active app id's
        // session is reset here; entries under other app ids remain.
        setIsLogin(context, false);
        setIM(context, "");
        setHasNoviceTicket(context, false);
    }

    public static void setAppId(Context context, String appId) {
        // This "app_id" entry is separate from MyApplication.getAppId(), which supplies the key
        // suffixes, so writing it does not change which namespaced keys are used.
        SharedPreferencesUtil.getInstance(context).putString("app_id", appId);
    }


    /**
     * 获取是否登录
     */
    public static boolean getIsLogin(Context context) {
        // Reads the same "login"+appId key that setIsLogin writes.
        return SharedPreferencesUtil.getInstance(context).getBoolean("login" + ((MyApplication) context.getApplicationContext()).getAppId());
    }

    public static String getValidtime(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("validtime");
    }

    public static String getToken(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("token");
    }

    public static String getUid(Context context) {
        // An empty stored value becomes "0", matching the value clearUserInfo writes on logout.
        String uid = SharedPreferencesUtil.getInstance(context).getString("uid" + ((MyApplication) context.getApplicationContext()).getAppId());
        if (uid.equals(""))
            uid = "0";
        return uid;
    }

    public static String getMsgNum(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("circle_msg");
    }

    public static String getMoblie(Context context) {
        String mobile = SharedPreferencesUtil.getInstance(context).getString("mobile");
        // Same empty-to-"0" rule as getUid; nothing in this class clears the mobile number, so it
        // survives logout.
        if (mobile.equals(""))
            mobile = "0";
        return mobile;
    }

    public static String getAppId(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("app_id");
    }

    public static String getNickName(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("nickname" + ((MyApplication) context.getApplicationContext()).getAppId());
    }

    public static boolean isHasNoviceTicket(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("novice");
    }

    public static String getAvailableBalance(Context context) {
        String availableBalance = SharedPreferencesUtil.getInstance(context).getString("available_balance" + ((MyApplication) context.getApplicationContext()).getAppId());
        // The literal comes first in "".equals, so a null result is returned as null while only an
        // empty string becomes "0".
        if ("".equals(availableBalance))
            availableBalance = "0";
        return availableBalance;
    }

    public static String getAvailableBalance(Context context, String appId) {
        // Same rule as above, but the key suffix comes from the appId argument, pairing with the
        // three-argument setAvailableBalance.
        String availableBalance = SharedPreferencesUtil.getInstance(context).getString("available_balance" + appId);
        if ("".equals(availableBalance))
            availableBalance = "0";
        return availableBalance;
    }

    public static String getTotalBalance(Context context) {
        String totalBalance = SharedPreferencesUtil.getInstance(context).getString("total_balance" + ((MyApplication) context.getApplicationContext()).getAppId());
        if ("".equals(totalBalance))
            totalBalance = "0";
        return totalBalance;
    }

    public static String getTotalBalance(Context context, String appId) {
        // Reads "total_balance" plus the given id, e.g. appId "7" reads "total_balance7"; an empty
        // value becomes "0".
        String totalBalance = SharedPreferencesUtil.getInstance(context).getString("total_balance" + appId);
        if ("".equals(totalBalance))
            totalBalance = "0";
        return totalBalance;
    }

    public static boolean getIsGuideHome(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isGuideHome");
    }

    public static boolean getIsGuideApp(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isGuideApp");
    }

    public static boolean getIsFristEnjoy(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isFristEnjoy");
    }

    public static boolean getIsGuideUpDown(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isGuideUd");
    }

    public static boolean isGuideLive(Context context) {
        // The key "guideLive" pairs with setGuideLive below.
        return SharedPreferencesUtil.getInstance(context).getBoolean("guideLive");
    }

    public static void setGuideLive(Context context, boolean isGuideLive) {
        SharedPreferencesUtil.getInstance(context).putBoolean("guideLive", isGuideLive);
    }

    public static void setGuide1(Context context, boolean isGuide1) {
        SharedPreferencesUtil.getInstance(context).putBoolean("guide1", isGuide1);
    }

    public static void setGuide2(Context context, boolean isGuide2) {
        SharedPreferencesUtil.getInstance(context).putBoolean("guide2", isGuide2);
    }

    public static void setGuide3(Context context, boolean isGuide3) {
        SharedPreferencesUtil.getInstance(context).putBoolean("guide3", isGuide3);
    }

    public static boolean getGuide1(Context context) {
        // guide1, guide2 and guide3 are three separate global keys, each with its own setter
        // above.
        return SharedPreferencesUtil.getInstance(context).getBoolean("guide1");
    }

    public static boolean getGuide2(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("guide2");
    }

    public static boolean getGuide3(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("guide3");
    }

    public static boolean getIsRegisted(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isRegisted");
    }

    public static boolean getIsGuidedDeff(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("isGuideDeff");
    }

    public static boolean getIsWelcomeShowed(Context context) {
        // Reads "isOldUser", the key written by setIsWelcomeShowed.
        return SharedPreferencesUtil.getInstance(context).getBoolean("isOldUser");
    }

    public static String getBuyType(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("buy_type");
    }

    public static String getIM(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("im");
    }

    public static String getOrderProfit(Context context) {
        String order_profit = SharedPreferencesUtil.getInstance(context).getString("profit");
        // Profit and cost follow the balances' empty-to-"0" rule, but they are global keys, so
        // only one set of order figures is kept at a time.
        if ("".equals(order_profit))
            order_profit = "0";
        return order_profit;
    }

    public static String getOrderCost(Context context) {
        String order_cost = SharedPreferencesUtil.getInstance(context).getString("cost");
        if ("".equals(order_cost))
            order_cost = "0";
        return order_cost;
    }

    //白银的开关
    public static boolean getSwitcherHW(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("onHW");
    }

    //贵金属的开关
    public static boolean getSwitcherMetal(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("onMetal");
    }

    public static String getAppName(Context context) {
        // The app name is a single global entry, not namespaced by app id.
        return SharedPreferencesUtil.getInstance(context).getString("app_name");
    }

    public static void setAppName(Context context, String appName) {
        SharedPreferencesUtil.getInstance(context).putString("app_name", appName);
    }

    public static boolean isNoTrade(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("noTrade");
    }

    public static boolean isNeedGuideTrade(Context context) {
        // Reads "isNewRegTrade", written by setNeedGuideTrade, not the "isGuideNewRegTrade" flag.
        return SharedPreferencesUtil.getInstance(context).getBoolean("isNewRegTrade");
    }

    public static boolean getIsClearToken(Context context) {
        return SharedPreferencesUtil.getInstance(context).getBoolean("clearToken");
    }

    public static String getIMEI(Context context) {
        // The key is upper-case "IMEI", separate from the lower-case "im" key used by getIM and
        // setIM.
        return SharedPreferencesUtil.getInstance(context).getString("IMEI");
    }

    public static void setIMEI(Context context, String imei) {
        SharedPreferencesUtil.getInstance(context).putString("IMEI", imei);
    }

    public static String getUUID(Context context) {
        return SharedPreferencesUtil.getInstance(context).getString("uuid");
    }

    public static void setUUID(Context context, String uuid) {
        SharedPreferencesUtil.getInstance(context).putString("uuid", uuid);
    }

    public static void setUserInfo(Context mContext, ResLoginBean loginBean) {
        // Takes token and user id from the nested response data, so each level of the chain must
        // be non-null. The login flag and validtime are not written here; callers set the login
        // state separately.
        UserUtil.setToken(mContext, loginBean.getResponse().getData().getToken());
        UserUtil.setUid(mContext, loginBean.getResponse().getData().getUser_id());
    }

    public static void setUserInfo(Context mContext, ResAccessTokenBean accessTokenBean) {
        setToken(mContext, accessTokenBean.getResponse().getToken());
        setUid(mContext, accessTokenBean.getResponse().getUid());
        // Appending "" turns the validtime value into its string form before storing; the uid goes
        // under the current app id suffix through setUid.
        setValidtime(mContext, accessTokenBean.getResponse().getValidtime() + "");
    }

    public static void setBuy_ident(Context context, int buy_ident) {
        // Stored as an int, unlike most values here, and read back with getInt.
        SharedPreferencesUtil.getInstance(context).putInt("buy_ident", buy_ident);
    }

    public static int getBuy_ident(Context context) {
        return SharedPreferencesUtil.getInstance(context).getInt("buy_ident");
    }

    public static void setTicket(Context mContext, String ticket) {
        SharedPreferencesUtil.getInstance(mContext).putString("ticket", ticket);
    }

    public static String getTicket(Context mContext) {
        return SharedPreferencesUtil.getInstance(mContext).getString("ticket");
    }

    public static void setSwitchSuc(Context mContext, Boolean value) {
        // The key "switch" is global; getSwitchSuc reads it back and returns it as a Boolean.
        SharedPreferencesUtil.getInstance(mContext).putBoolean("switch", value);
    }

    public static Boolean getSwitchSuc(Context mContext) {
        return SharedPreferencesUtil.getInstance(mContext).getBoolean("switch");
    }
}
