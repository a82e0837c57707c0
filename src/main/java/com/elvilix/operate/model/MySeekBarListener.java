/*
 * Callback with a single method that receives an int position when a value changes.
 */
package com.elvilix.operate.model;

public interface MySeekBarListener {
    void onValueChange(int position);
}
