package com.elvilix.operate.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cyneno.invest.R;

/**
 * Concrete MySeekBar that inflates view_red_seekbar into itself and reads its range and suffix
 * from the RedSeeekBar styleable.
 */
public class RedSeeekBar extends MySeekBar {

	public RedSeeekBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		// Runs after the base constructor has wired the views, so mRange and mSuffix are set only
		// from here on.
		initData(attributeSet);
	}

	private void initData(AttributeSet attributeSet) {
		TypedArray typedArray = mContext.obtainStyledAttributes(attributeSet,R.styleable.RedSeeekBar);
		// Index 0 is the step size, defaulting to 1 when the attribute is absent.
		int range = typedArray.getInt(0, 1);
		setRange(range);
		String string = typedArray.getString(1);
		// With a suffix the bar starts on the placeholder text and the min label shows 10 plus the
		// suffix; without one the suffix is empty, so values show as bare numbers.
		if(string!=null){
			mSuffix = string;
			tv_value.setTextSize(13);
			tv_value.setText("不限");
			tv_min.setText(10+mSuffix);
		}else{
			mSuffix = "";
			tv_value.setTextSize(15);
		}
		typedArray.recycle();
	}

	@Override
	protected View setContentView() {
		return LayoutInflater.from(mContext).inflate(R.layout.view_red_seekbar, this, true);
	}
}
