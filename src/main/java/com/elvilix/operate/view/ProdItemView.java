/*
 * Shows one product row with name, current price, change against the previous day's close and its
 * percentage, plus a trading-state marker. It also flashes a tinted background when a new price
 * arrives. setText compares the incoming latest price with the price text already on screen to
 * pick a red (rise) or green (fall) flash, then overwrites all the texts. The flash is two chained
 * fades: showAnimation fades the tint in over 200 ms and on finishing starts hideAnimation, which
 * fades it out and resets the background to white.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyneno.invest.R;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.utils.ArithUtil;

public class ProdItemView extends RelativeLayout {
	private String TAG = "ProdItemView";
	private Context mContext;
	private View mRootView;
	private TextView tv_prod_name, tv_prod_change_value,tv_prod_change_proportion,tv_during,tv_prod_current_price;
	private ImageView im_prod_triangle,iv_prod_item;

	private ProGroupBean mGroupBean;// 商品信息
	private long mDuration  = 500;
	private Handler mHandler=new Handler();
	private AnimationSet showAnimation = null;//动画
	private AnimationSet hideAnimation = null;//动画

	public ProGroupBean getGroupBean() {
		return mGroupBean;
	}
	public ProdItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mRootView = LayoutInflater.from(mContext).inflate(R.layout.view_prod_item, this, true);
		findViews();
		// Runs after findViews because the animation listeners use iv_prod_item.
		setPriceAnimtion();
	}
	private void setPriceAnimtion() {
		hideAnimation = new AnimationSet(true);
		hideAnimation.setDuration(200);
		AlphaAnimation hideAlpha = new AlphaAnimation(1f, 0f);
		hideAlpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Alpha returns to full once the animation ends, so the tint has to be replaced
				// with white or it would reappear.
				iv_prod_item.setBackgroundColor(Color.WHITE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		hideAnimation.addAnimation(hideAlpha);
		showAnimation = new AnimationSet(true);
		showAnimation.setDuration(200);
		AlphaAnimation showAlpha = new AlphaAnimation(0f, 1f);
		showAlpha.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				// Chains the fade-out right after the fade-in finishes.
				iv_prod_item.startAnimation(hideAnimation);
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		showAnimation.addAnimation(showAlpha);
	}

	private void startDownAnim(){//绿色
		// Alpha 40 out of 255 keeps the tint faint.
		iv_prod_item.setBackgroundColor(Color.argb(40, 0, 255, 0));
		iv_prod_item.startAnimation(showAnimation);
	}
	private void startUpAnim(){//红色
		iv_prod_item.setBackgroundColor(Color.argb(40, 255, 0, 0));
		iv_prod_item.startAnimation(showAnimation);
	}
	private void findViews() {
		tv_prod_name = (TextView) mRootView.findViewById(R.id.tv_prod_name);
		im_prod_triangle = (ImageView) mRootView.findViewById(R.id.im_prod_triangle);
		tv_prod_current_price = (TextView) mRootView.findViewById(R.id.tv_prod_current_price);
		tv_prod_change_proportion = (TextView) mRootView.findViewById(R.id.tv_prod_change_proportion);
		tv_prod_change_value = (TextView) mRootView.findViewById(R.id.tv_prod_change_value);
		tv_during = (TextView) mRootView.findViewById(R.id.tv_during);
		iv_prod_item = (ImageView) mRootView.findViewById(R.id.iv_prod_item);
	}
	/**
	 * After clear the next setText reads the empty price as 0, so that update does not flash.
	 */
	public void clear(){
		tv_prod_name.setText("");
		tv_prod_change_value.setText("");
		tv_prod_change_proportion.setText("");
		tv_prod_current_price.setText("");
	}
	public void setText(ProGroupBean item) {
		try {
			mGroupBean = item;
			// The previous price is taken from the displayed text; an empty label counts as "0".
			String str = tv_prod_current_price.getText().toString();
			str = str.equals("") ? "0" : str;
			double offser = Double.parseDouble(str);
			// Stops any running flash and resets the background first, so rapid updates restart
			// the flash.
			iv_prod_item.clearAnimation();
			iv_prod_item.setBackgroundColor(Color.WHITE);
			// A previous price of 0 (first update or after clear) and an unchanged price both skip
			// the flash.
			if (item.getLatest_price() > offser && offser != 0) {
				startUpAnim();
			}else if(item.getLatest_price() < offser&& offser != 0){

				startDownAnim();
			}

			// A null or blank incoming name keeps the name already shown.
			if(item.getPro_name()!=null&&!item.getPro_name().equals("")){
				tv_prod_name.setText(item.getPro_name());
			}
			// Whole prices drop the ".0": 1850.0 shows as "1850", while 1850.5 stays as it is.
			if((int)(item.getLatest_price())==item.getLatest_price()){
				tv_prod_current_price.setText(""+(int)item.getLatest_price());
			}else{
				tv_prod_current_price.setText(""+item.getLatest_price());
			}

			// Change against the previous close; e.g. latest 105 and close 100 give 5, and the
			// percentage is 5 times 100 divided by 100, shown as "+5.0" and "+5.0%".
			double value = ArithUtil.sub(item.getLatest_price(), item.getPrice_end_lastday());
			double ratio=0;
			// A zero previous close leaves the ratio at 0 so there is no division by zero.
			if(item.getPrice_end_lastday()!=0){
				ratio = ArithUtil.div(ArithUtil.mul(value, 100d), item.getPrice_end_lastday(), 2);//用上日结价计算
			}
			// A change of exactly zero counts as a rise: red, up triangle and a "+" prefix.
			if(value>=0){
				int color = ContextCompat.getColor(mContext, R.color.red_text);
				im_prod_triangle.setImageResource(R.mipmap.pro_triangle_up);
				tv_prod_change_value.setTextColor(color);
				tv_prod_change_proportion.setTextColor(color);
				tv_prod_current_price.setTextColor(color);
				tv_prod_change_value.setText("+"+value);
				tv_prod_change_proportion.setText("+"+ratio+"%");
			}else{
				int color = ContextCompat.getColor(mContext, R.color.green_text);
				im_prod_triangle.setImageResource(R.mipmap.pro_triangle_down);
				tv_prod_change_value.setTextColor(color);
				tv_prod_change_proportion.setTextColor(color);
				tv_prod_current_price.setTextColor(color);
				// A negative value already carries its minus sign, so no prefix is added.
				tv_prod_change_value.setText(""+value);
				tv_prod_change_proportion.setText(""+ratio+"%");
			}
			// Any during_type other than 1 shows the marker character; 1 clears it.
			tv_during.setText(item.getDuring_type()!=1?"休":"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
