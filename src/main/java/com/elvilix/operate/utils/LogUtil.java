/*
 * Writes debug log lines and turns a throwable into the text of its full stack trace.
 */
package com.elvilix.operate.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {
    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * The stack trace as text, for MobclickAgent.reportError.
     */
    public static String getException(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
