/*
 * Wraps a SeekBar with minus and plus buttons and value, min and max labels in a compound view;
 * the layout comes from the subclass through setContentView. The bar stores positions as steps,
 * each worth mRange units, so setValue and setMaxValue divide by mRange and getValue multiplies
 * back. While isChanedAble is false, button taps leave the bar alone and a drag is put back to
 * where it started, but the listener is still notified. setRange has to run before setValue or
 * setMaxValue, since both divide by mRange.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.MySeekBarListener;

public abstract class MySeekBar extends LinearLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	protected Context mContext;
	protected int mRange;
	protected String mSuffix;
	protected View mView;
	protected TextView tv_value,tv_min,tv_max;
	protected SeekBar sb_progress;
	protected View bt_sub, bt_add;
	protected MySeekBarListener mySeekBarListener;
	/**
	 * Compared against the raw step count in onProgressChanged, not against the scaled value.
	 */
	private int minValue;
	private boolean isChanedAble = true;
	/**
	 * Step position saved when a drag starts while changes are locked, and restored when the drag
	 * ends.
	 */
	private int defaultValue;

	public MySeekBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.mContext = context;
		mView = setContentView();
		tv_value = (TextView) mView.findViewById(R.id.tv_value);
		tv_min = (TextView) mView.findViewById(R.id.tv_min);
		tv_max = (TextView) mView.findViewById(R.id.tv_max);
		tv_max = (TextView) mView.findViewById(R.id.tv_max);
		sb_progress = (SeekBar) mView.findViewById(R.id.sb_progress);
		bt_sub = mView.findViewById(R.id.bt_sub);
		bt_add = mView.findViewById(R.id.bt_add);
		bt_add.setOnClickListener(this);
		bt_sub.setOnClickListener(this);
		sb_progress.setOnSeekBarChangeListener(this);
	}

	/**
	 * Reports the raw step count, not getValue's scaled value: with mRange 10 and progress 3 the
	 * listener gets 3 while getValue returns 30.
	 */
	private void valueChange() {
		if (mySeekBarListener != null) {
			mySeekBarListener.onValueChange(sb_progress.getProgress());
		}
	}

	public int getValue() {
		return sb_progress.getProgress() * mRange;
	}

	public boolean isChanedAble() {
		return isChanedAble;
	}

	@Override
	public void onClick(View v) {
		// When locked, a tap does not move the bar but still tells the listener the current
		// position.
		if(!isChanedAble){
			valueChange();
			return;
		}
		switch (v.getId()) {
		case R.id.bt_add:
			// At either end the tap returns early, so the listener is not notified.
			if(sb_progress.getProgress()>=sb_progress.getMax()){
				return;
			}
			sb_progress.setProgress(sb_progress.getProgress() + 1);
			valueChange();
			break;
		case R.id.bt_sub:
			if(sb_progress.getProgress()<=0){
				return;
			}
			sb_progress.setProgress(sb_progress.getProgress() - 1);
			valueChange();
			break;

		default:
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Below minValue with a non-empty suffix, the placeholder text replaces the number at size
		// 13; otherwise the scaled value shows, e.g. progress 4, mRange 5 and suffix "%" give
		// "20%".
		if(progress<minValue){
			if(!mSuffix.isEmpty()){
				tv_value.setTextSize(13);
				tv_value.setText("不限");
			}else{
				tv_value.setTextSize(15);
				tv_value.setText(progress*mRange+mSuffix);
			}
		}else{
			tv_value.setTextSize(15);
			tv_value.setText(progress*mRange+mSuffix);
		}
	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// The buttons stay disabled during a drag so taps cannot mix with it.
		bt_sub.setEnabled(false);
		bt_add.setEnabled(false);
		if(!isChanedAble){
			defaultValue = sb_progress.getProgress();
		}
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		bt_add.setEnabled(true);
		bt_sub.setEnabled(true);
		if(!isChanedAble){
			// Moves the bar back to the position captured in onStartTrackingTouch.
			sb_progress.setProgress(defaultValue);
		}
		valueChange();
	}

	public void setChanedAble(boolean isChanedAble) {
		this.isChanedAble = isChanedAble;
	}

	protected abstract View setContentView();
	public void setMaxValue(int progress) {
		// Integer division sets the max in steps: 1000 with range 30 gives 33 steps, so the
		// highest reachable value is 990 while the label shows 1000.
		sb_progress.setMax(progress/mRange);
		tv_max.setText(progress+mSuffix);
	}

	public void setMinValue(int progress){
		minValue = progress;
		tv_min.setText(progress+mSuffix);
	}

	public void setMySeekBarListener(MySeekBarListener mySeekBarListener) {
		this.mySeekBarListener = mySeekBarListener;
	}

	public void setRange(int range) {
		mRange = range;
	}

	public void setValue(int mValue) {
		// Truncates to whole steps: 25 with range 10 becomes step 2, which reads back as 20.
		sb_progress.setProgress(mValue/mRange);
	}

}
