/*
 * Callback that passes a RemindListModel to the implementer through remindChangeListener.
 */
package com.elvilix.operate.listener;

import com.elvilix.operate.model.RemindListModel;

public interface MarktRemindChangeListener {
    void remindChangeListener(RemindListModel remindListModel);
}
