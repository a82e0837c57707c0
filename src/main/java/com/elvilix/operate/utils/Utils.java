package com.elvilix.operate.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class Utils {
    /**
     * The device id sent with every request: made once, then kept (UserUtil "uuid").
     */
    public static String getUUID(Context context) {
        String uuid = UserUtil.getUUID(context);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            UserUtil.setUUID(context, uuid);
        }
        return uuid;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
