package com.elvilix.operate.net.base;

import com.elvilix.operate.model.ResponseBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON解析工具 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T json2bean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static boolean isSuccess(String result) {
        return getErrorCode(result) == ResponseBean.SUCCESS;
    }

    /** The server's ret; -1 when the result is not a JSON object with a ret (such as "" after a failure). */
    public static int getErrorCode(String result) {
        try {
            return new JSONObject(result).getInt("ret");
        } catch (JSONException e) {
            return -1;
        }
    }
}
