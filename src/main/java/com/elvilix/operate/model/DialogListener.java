/*
 * Single callback, onCancel, with no arguments or result.
 */
package com.elvilix.operate.model;

public interface DialogListener {
    void onCancel();
}
