/*
 * Callback that receives the int position of a clicked child item.
 */
package com.elvilix.operate.listener;

public interface ItemChildClicklistener {
    void childClickListener(int position);
}
