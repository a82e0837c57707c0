/*
 * Launches the Sobot customer-service chat with a Sobot Information object carrying the app key, a
 * prefixed user id, a display name and a skin colour.
 */
package com.elvilix.operate.utils;

import android.content.Context;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

public class CustomerUtil {
    public static void customerService(Context context){
        Information info = new Information();
        // 必填:智齿提供的授权appkey
        info.setAppkey("YOUR_SOBOT_APPKEY");
        // 选填:用户的id, 增加后会在【block消息】中定位到到具体那个用户
        info.setUid(UserUtil.getUid(context).equals("0")?"":"tz"+UserUtil.getUid(context));
        // 选填:用户的姓名, 增加后在会话界面直接显示用户姓名
        info.setUname(UserUtil.getIsLogin(context)?"tz_"+UserUtil.getMoblie(context).substring(7, 11):"游客");
        // 选填:修改皮肤的色值
        info.setColor("#FF26263E");
        SobotApi.startSobotChat(context, info);
    }
}
