// Stand-in for Android-PickerView (no registry serves it): written from the project's callers.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A bottom panel over a dimmed shade, added to the decor view: a bar with 取消 (cancel) and 确定 (submit) above a row
 * of wheels. Submit hands the chosen values to the listener (returnData) and closes; cancel or a tap outside closes.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final LinearLayout wheels;
    protected View clickView;
    private final FrameLayout root;

    BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        Context context = options.context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", options.textColorCancel, false), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", options.textColorConfirm, true), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(wheels);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text, int color, final boolean submit) {
        TextView button = new TextView(mPickerOptions.context);
        button.setText(text);
        button.setTextColor(color);
        button.setPadding(40, 30, 40, 30);
        button.setGravity(submit ? Gravity.RIGHT : Gravity.LEFT);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submit) returnData();
                dismiss();
            }
        });
        return button;
    }

    /** Adds a wheel showing items (each followed by label unless labels stand at the center), and its label. */
    protected NumberPicker addWheel(String[] items, int selected, String label) {
        NumberPicker wheel = new NumberPicker(mPickerOptions.context);
        String[] shown = items.clone();
        for (int i = 0; label != null && !mPickerOptions.isCenterLabel && i < shown.length; i++) {
            shown[i] = shown[i] + label;
        }
        wheel.setDisplayedValues(shown);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text size and color reach the wheels only on API 29 and later, where NumberPicker gains
        // these setters; Android-PickerView's own wheels take them on every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent, wheel.getResources().getDisplayMetrics()));
            wheel.setTextColor(mPickerOptions.textColorCenter);
        }
        wheels.addView(wheel);
        if (label != null && mPickerOptions.isCenterLabel) {
            TextView text = new TextView(mPickerOptions.context);
            text.setText(label);
            text.setTextColor(mPickerOptions.textColorCenter);
            wheels.addView(text);
        }
        return wheel;
    }

    /** Calls the listener with the chosen values. */
    protected abstract void returnData();

    public void show() {
        if (root.getParent() != null) return;
        ViewGroup parent = mPickerOptions.decorView != null ? mPickerOptions.decorView
                : (ViewGroup) ((Activity) mPickerOptions.context).getWindow().getDecorView();
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** v is handed back to the listener. */
    public void show(View v) {
        this.clickView = v;
        show();
    }

    public void dismiss() {
        // This removes the panel at once, with no exit animation. Android-PickerView's dismiss
        // plays an animation first and only then removes the view.
        if (root.getParent() != null) ((ViewGroup) root.getParent()).removeView(root);
    }
}
