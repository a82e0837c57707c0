/*
 * Callback that hands a MarketRemindModel to the implementer through remindAddListener.
 */
package com.elvilix.operate.listener;

import com.elvilix.operate.model.MarketRemindModel;

public interface MarktRemindAddListener {
    void remindAddListener(MarketRemindModel remindListModel);
}
