/*
 * Abstract base for tab content views. Subclasses must implement onResume and may override the
 * empty onPriceChange hook. They reach the hosting screen through a MyTabViewListener given by
 * setTabViewListener, which opens order dialogs, order details or the K-line, and checks or
 * refreshes the prices and account info in an open dialog.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elvilix.operate.listener.HangEditCloseListener;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;

import java.util.Map;

public abstract class MyTabView extends LinearLayout {
	/**
	 * Stays null until setTabViewListener is called.
	 */
	protected MyTabViewListener myTabViewListener;

	public MyTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void onResume();
	public void onPriceChange() {

	}

	public void setTabViewListener(MyTabViewListener tabViewListener) {
		this.myTabViewListener = tabViewListener;
	}

	public interface MyTabViewListener {
		void showCreateOrderDialog(int openType, ProGroupBean proGroupBean, ResAccountBean resAccountBean, CreateOrderDialog.CreateOrderDialogListener listener);
		void showCreateOrderDialog(Bundle arg0, HangEditCloseListener listener);//挂单修改
		void showCreateOrderDialog(int openType, ProGroupBean groupBean, ResAccountBean resAccountBean);
		void onClickOrderDetail(Bundle arg0);
		void onClickKline(Bundle arg0);
		boolean dialogIsShowing();// 是否有可调的dialog在显示
		void dialogSetPrice(Map<String, LatestProPriceBean> mLatestPriceMap);//刷新dialog中的价格
		void dialogAccountInfo();

	}
}
