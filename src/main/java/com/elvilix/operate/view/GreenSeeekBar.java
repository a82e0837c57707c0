/*
 * Inflates a green seek bar layout and reads two styled attributes into the inherited range and
 * suffix, then sets up the inherited value and minimum labels to match.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cyneno.invest.R;

public class GreenSeeekBar extends MySeekBar {

    public GreenSeeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(attrs);
    }

    @Override
    protected View setContentView() {
       return  LayoutInflater.from(mContext).inflate(R.layout.view_green_seekbar, this, true);
    }

    private void initData(AttributeSet attrs) {
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.GreenSeeekBar);
        // Index 0 of the styleable is the range, which defaults to 1; index 1 is the suffix.
        mRange = a.getInt(0, 1);
        String suffix = a.getString(1);
        if(suffix != null){
            mSuffix = suffix;
            tv_value.setTextSize(13);
            // With a suffix, the value label reads "不限" at 13 sp and the minimum label reads "10"
            // plus the suffix.
            tv_value.setText("不限");
            tv_min.setText("10" + mSuffix);
        }else{
            mSuffix = "";
            tv_value.setTextSize(15);
        }
        a.recycle();

    }
}
