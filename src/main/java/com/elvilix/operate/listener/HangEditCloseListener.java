/*
 * Callback with one no-argument method, hangEditCloseListener, where implementers put their close
 * handling.
 */
package com.elvilix.operate.listener;

public interface HangEditCloseListener {
    void hangEditCloseListener();
}
