/*
 * Callback contract with two no-argument methods, one for a left click and one for a right click.
 */
package com.elvilix.operate.listener;

public interface CustomBtnListener {
    void leftClick();
    void rightClick();
}
