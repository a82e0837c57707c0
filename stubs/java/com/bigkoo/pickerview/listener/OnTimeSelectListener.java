// Stand-in for Android-PickerView (no registry serves it): written from the project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** v is the view given to TimePickerView.show(View), or null. */
    void onTimeSelect(Date date, View v);
}
