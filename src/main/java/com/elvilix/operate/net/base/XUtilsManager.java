/*
 * Holds one HttpUtils and one BitmapUtils for the whole process. Both are created together on the
 * first getInstance call and handed out by the two getters.
 */
package com.elvilix.operate.net.base;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;

/** xUtils 的 HttpUtils 与 BitmapUtils 单例 */
public class XUtilsManager {

    private static XUtilsManager mInstance;

    private final HttpUtils mHttpUtils;
    private final BitmapUtils mBitmapUtils;

    private XUtilsManager(Context context) {
        mHttpUtils = new HttpUtils();
        mBitmapUtils = new BitmapUtils(context);
    }

    public static synchronized XUtilsManager getInstance(Context context) {
        if (mInstance == null) {
            // Built from the application context, so the shared BitmapUtils never keeps the first
            // caller's activity alive.
            mInstance = new XUtilsManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public HttpUtils getHttpUtils() {
        return mHttpUtils;
    }

    public BitmapUtils getBitmapUtils() {
        return mBitmapUtils;
    }
}
