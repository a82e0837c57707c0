// Stand-in for Android-PickerView (no registry serves it): written from the project's callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Wheels for the fields chosen by setType, starting at now (years 1900-2100); submit passes the chosen Date. */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0};
    private static final int[] LAST = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int f = 0; f < 6; f++) {
            if (!options.type[f]) continue;
            // Each wheel lists its whole fixed range, so the day wheel offers 31 days in every
            // month. Android-PickerView trims the day wheel to the chosen month.
            String[] items = new String[LAST[f] - FIRST[f] + 1];
            for (int i = 0; i < items.length; i++) items[i] = String.valueOf(FIRST[f] + i);
            int now = date.get(FIELDS[f]) + (f == 1 ? 1 : 0);
            pickers[f] = addWheel(items, now - FIRST[f], options.labels[f]);
        }
    }

    @Override
    protected void returnData() {
        Calendar chosen = (Calendar) date.clone();
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int f = 0; f < 6; f++) {
            if (pickers[f] == null || f == 2) continue;
            chosen.set(FIELDS[f], FIRST[f] + pickers[f].getValue() - (f == 1 ? 1 : 0));
        }
        int day = pickers[2] != null ? pickers[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), clickView);
    }
}
