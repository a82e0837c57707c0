/*
 * Callback that passes an int deleteID to the implementer through remindDelListener.
 */
package com.elvilix.operate.listener;

public interface MarktRemindDelListener {
    void remindDelListener(int deleteID);
}
