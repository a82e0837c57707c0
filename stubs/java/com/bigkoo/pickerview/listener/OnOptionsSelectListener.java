// Stand-in for Android-PickerView (no registry serves it): written from the project's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index of each wheel (0 for a wheel not shown); v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
