/*
 * Connectivity check run by NetBase before each request: isNetConnected asks ConnectivityManager
 * for the active network and returns true when it is connected or connecting, and false when there
 * is none.
 */
package com.elvilix.operate.net.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetCheck {
    Context mContext;

    public NetCheck(Context context) {
        mContext = context;
    }

    /**
     * 网络连接情况
     * @return bool
     */
    public static boolean isNetConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null) {
            return info.isConnectedOrConnecting();
        } else {
            return false;
        }
    }

    /**
     * 获取当前活动网络实例
     * @return NetworkInfo
     */
    public static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which isNetConnected treats as offline.
        return cm.getActiveNetworkInfo();
    }
}
