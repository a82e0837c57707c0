package com.sobot.chat;

import android.content.Context;
import android.widget.Toast;

import com.sobot.chat.api.model.Information;

/**
 * Stand-in for the Sobot customer-chat SDK (the chat service is not rebuilt here): it only tells the user that
 * the chat is not available.
 */
public class SobotApi {
    public static void startSobotChat(Context context, Information info) {
        Toast.makeText(context, "在线客服暂不可用 (" + info.getUname() + ")", Toast.LENGTH_SHORT).show();
    }
}
