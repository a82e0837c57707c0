// Stand-in for Android-PickerView (no registry serves it): written from the project's callers.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** One wheel per list given (items shown by toString); submit passes the chosen indexes. */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Independent (not linked) wheels; a null list shows no wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int w = 0; w < 3; w++) {
            pickers[w] = null;
            if (lists[w] == null || lists[w].isEmpty()) continue;
            String[] items = new String[lists[w].size()];
            for (int i = 0; i < items.length; i++) items[i] = String.valueOf(lists[w].get(i));
            pickers[w] = addWheel(items, 0, null);
        }
    }

    @Override
    protected void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(value(0), value(1), value(2), clickView);
    }

    private int value(int w) {
        return pickers[w] == null ? 0 : pickers[w].getValue();
    }
}
