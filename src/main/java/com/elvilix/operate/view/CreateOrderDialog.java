/*
 * Implements a slide-in panel for ordering one product group, in three modes: a market order, a
 * new pending ("hang") order, or an edit of a pending order. The mode is chosen by mGroup's isHang
 * value: 1 creates, 2 edits, and any other value places a market order. Callers must first call
 * setmGroup and any of setmTradeType, setBuy_type, setId, setTempPrice and setFloat_point, then
 * call init and show. The user picks a spec, a direction, an amount, profit and loss limits and a
 * voucher, and every change recomputes the price and fee texts through onValueChange. Submitting
 * posts JSON through TradeAction. dismiss slides the panel out and clears the per-order fields.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.umeng.analytics.MobclickAgent;
import com.cyneno.invest.R;
import com.cyneno.invest.activity.BeforeRechargeActivity;
import com.cyneno.invest.activity.WebViewActivity;
import com.cyneno.invest.app.base.BaseActivity;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.cyneno.invest.mvp.ui.adapter.ProductSpecAdapter;
import com.elvilix.operate.constant.NetConstantValue;
import com.elvilix.operate.listener.CustomBtnListener;
import com.elvilix.operate.listener.HangEditCloseListener;
import com.elvilix.operate.model.MySeekBarListener;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ProInfoItemBean;
import com.elvilix.operate.model.ResAccountBean;
import com.elvilix.operate.model.ResCreateProBean;
import com.elvilix.operate.model.TicketBean;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ArithUtil;
import com.elvilix.operate.utils.ToastUtil;
import com.elvilix.operate.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both checked-change interfaces name their callback onCheckedChanged, so the method is
 * overloaded. The CompoundButton version handles cb_ticket and the RadioGroup version handles
 * rg_buy_type.
 */
public class CreateOrderDialog extends LinearLayout implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
		MySeekBarListener {

	private Context mContext;
	private View rl_root_view;
	private View ll_body;
	private View view_top_cancel;
	private TextView tv_pro_name;
	private TextView tv_available_amount;
	private CheckBox cb_deferred;
	private TextView tv_now_price;
	private TextView tv_one_point_money;
	private TextView tv_order_price;
	private TextView tv_service_amount;
	private TextView tv_recharge;
	private TextView tv_ticket;
	private TextView tv_yuan;
	private TextView tv_deferred_money;
	private CheckBox cb_ticket;
	private Button btn_submit;
	private View rl_ticket;
	private RadioGroup rg_buy_type;
	private RadioButton rb_buy_up;
	private RadioButton rb_buy_down;
	private RedSeeekBar sbr_amount_red;
	private RedSeeekBar sbr_up;
	private GreenSeeekBar sbr_amount_green;
	/**
	 * Not found in the layout. It points at whichever of sbr_amount_red or sbr_amount_green is
	 * visible, and it stays null until setBuyType first runs.
	 */
	private MySeekBar msb_amount;
	private GreenSeeekBar sbr_down;
	private ProInfoItemBean mCurrentPro;

	private CreateOrderDialogListener mListener;
	/**
	 * Maps a goods id to its voucher count and is rebuilt by setTicketInfo. If two tickets list
	 * the same goods id, the later ticket's count wins.
	 */
	private Map<String, Integer> ticketMap = new HashMap<String, Integer>();
	private int ticketCount;
	private ProGroupBean mGroup;
	private List<ProInfoItemBean> mList;
	RecyclerView m_recyclerPro;
	ProductSpecAdapter productSpecAdapter;
	private LinearLayout ll_hang;
	private EditText et_price_num;
	private EditText et_price_range;
	/**
	 * Id of the pending order being edited, sent as "id" by editHang.
	 */
	private String hang_id;
	/**
	 * Prefill for et_price_num in edit mode. init blanks it to "" for a new pending order, and
	 * dismiss sets it to null.
	 */
	private String tempPrice;
	private String float_point;
	private HangEditCloseListener hangEditCloseListener;
	private TextView enjoy_text;
	private ImageView enjoy_img;
	private ImageView but_experience;
	private RelativeLayout enjoy_prompt_box;
	private ImageView but_close;
	private TextView tv_up;
	private TextView tv_down;
	private int mTradeType;//1-买涨，其他-买跌
	/**
	 * When non-null, init hides the voucher row and locks the direction to mTradeType, and
	 * createOrder sends this id. dismiss clears it, so it must be set again before each init.
	 */
	private String order_id = null;
	/**
	 * Stored by setDuring_type and reset to 1 when dismiss finishes.
	 */
	private int during_type = 1;

	public CreateOrderDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// attachToRoot is true, so the layout's views become children of this LinearLayout and
		// findViews can search them.
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_create_order, this, true);
		findViews(view);
	}

	private void findViews(View view) {
		ll_hang = (LinearLayout) view.findViewById(R.id.ll_hang);
		et_price_num = (EditText) view.findViewById(R.id.et_price_num);
		et_price_range = (EditText) view.findViewById(R.id.et_price_range);
		ll_body = view.findViewById(R.id.ll_body);
		view_top_cancel = view.findViewById(R.id.view_top_cancel);
		tv_pro_name = (TextView) view.findViewById(R.id.tv_pro_name);
		tv_available_amount = (TextView) view
				.findViewById(R.id.tv_available_amount);
		cb_deferred = (CheckBox) view.findViewById(R.id.cb_deferred);
		tv_now_price = (TextView) view.findViewById(R.id.tv_now_price);
		tv_one_point_money = (TextView) view
				.findViewById(R.id.tv_one_point_money);
		tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
		tv_service_amount = (TextView) view.findViewById(R.id.tv_service_amount);
		tv_recharge = (TextView) view.findViewById(R.id.tv_recharge);
		tv_ticket = (TextView) view.findViewById(R.id.tv_ticket);
		tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);
		tv_deferred_money = (TextView) view
				.findViewById(R.id.tv_deferred_money);
		cb_ticket = (CheckBox) view.findViewById(R.id.cb_ticket);
		btn_submit = (Button) view.findViewById(R.id.btn_submit);
		rl_ticket = view.findViewById(R.id.rl_ticket);
		rl_root_view = view.findViewById(R.id.rl_root_view);
		rg_buy_type = (RadioGroup) view.findViewById(R.id.rg_buy_type);
		rb_buy_up = (RadioButton) view.findViewById(R.id.rb_buy_up);
		rb_buy_down = (RadioButton) view.findViewById(R.id.rb_buy_down);
		sbr_amount_red = (RedSeeekBar) view.findViewById(R.id.sbr_amount_red);
		sbr_up = (RedSeeekBar) view.findViewById(R.id.sbr_up);
		sbr_amount_green = (GreenSeeekBar) view
				.findViewById(R.id.sbr_amount_green);
		sbr_down = (GreenSeeekBar) view.findViewById(R.id.sbr_down);
		m_recyclerPro = (RecyclerView) view.findViewById(R.id.recycle_product_spec);
		enjoy_text = (TextView) view.findViewById(R.id.enjoy_text);
		enjoy_img = (ImageView) view.findViewById(R.id.enjoy_img);
		enjoy_prompt_box = (RelativeLayout) view.findViewById(R.id.enjoy_prompt_box);
		but_experience = (ImageView) view.findViewById(R.id.but_experience);
		but_close = (ImageView) view.findViewById(R.id.but_close);
		tv_up = (TextView) view.findViewById(R.id.tv_up);
		tv_down = (TextView) view.findViewById(R.id.tv_down);

		// Only the two amount bars report to this class's onValueChange. sbr_up and sbr_down get
		// their listeners in refreshData.
		sbr_amount_green.setMySeekBarListener(this);
		sbr_amount_red.setMySeekBarListener(this);
		btn_submit.setOnClickListener(this);
		tv_recharge.setOnClickListener(this);
		view_top_cancel.setOnClickListener(this);
		cb_ticket.setOnCheckedChangeListener(this);
		rg_buy_type.setOnCheckedChangeListener(this);
		enjoy_text.setOnClickListener(this);
		but_experience.setOnClickListener(this);
		but_close.setOnClickListener(this);


		// A value of 1 gives spanned labels with the direction in parentheses, and 2 gives plain
		// short labels. Any other value keeps the layout's own text.
		int buy_ident = UserUtil.getBuy_ident(mContext);
		if(buy_ident == 1){
			rb_buy_up.setText(getSpn("追涨购（买涨）"));
			rb_buy_down.setText(getSpn("保价购（买跌）"));
		}else if(buy_ident == 2){
			rb_buy_up.setText("追涨购");
			rb_buy_down.setText("保价购");
		}

	}

	public void setmGroup(ProGroupBean mGroup) {
		this.mGroup = mGroup;
	}

	/**
	 * Unlike show, this does not slide in, does not uncheck the voucher and does not run the
	 * guide. It also stretches the body to full height.
	 */
	public void showNoAnim(){
		setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_body.getLayoutParams();
		params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
		ll_body.setLayoutParams(params);
		rl_root_view.setBackgroundColor(Color.WHITE);
	}

	public void init(ResAccountBean bean) {
		init(bean, null);
	}
	
	/**
	 * Requires mGroup to be set, with a non-empty goods list and a checked index inside it. The
	 * order of steps below matters because later steps read state set by earlier ones.
	 */
	public  void init(ResAccountBean bean,
			CreateOrderDialogListener mListener) {
		// Both pending modes hide the voucher row. A new pending order starts with blank price
		// fields, while an edit shows the values passed to setTempPrice and setFloat_point.
		if(mGroup.getIsHang() == 1 || mGroup.getIsHang() == 2){
			ll_hang.setVisibility(View.VISIBLE);
			rl_ticket.setVisibility(View.GONE);
			if(mGroup.getIsHang() == 1){
				tempPrice = "";
				float_point = "";
			}
			et_price_num.setText(tempPrice);
			et_price_range.setText(float_point);
		}else{
			ll_hang.setVisibility(View.GONE);
			rl_ticket.setVisibility(View.VISIBLE);
		}

		this.mListener = mListener;
		mList = mGroup.getGoods_list();
		tv_pro_name.setText(mGroup.getGoods_list().get(0).getPro_name());
		if (null != m_recyclerPro){
			// Marks the default item as checked before the adapter is built, so the first bind
			// shows it selected.
			setDefaultSel();

			LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			m_recyclerPro.setLayoutManager(layoutManager);
			productSpecAdapter  = new ProductSpecAdapter(mList);
			m_recyclerPro.setAdapter(productSpecAdapter);
			m_recyclerPro.setNestedScrollingEnabled(false);

			// A spec tap clears every checked flag, checks the tapped item, updates the enjoy
			// views and redraws. It then calls refreshData so the limits and prices follow the new
			// spec.
			productSpecAdapter.setItemRbClick(position -> {

				for(int i=0;i<mList.size();i++){
					mList.get(i).setChecked(false);
				}
				mList.get(position).setChecked(true);
				String enjoy = mList.get(position).getEnjoy();
				// refreshEnjoy can only hide these views. Once a spec without "1" hides them,
				// picking an enjoy spec does not show them again.
				if(enjoy != null){
					refreshEnjoy(enjoy.equals("1")?true:false);
				}
				productSpecAdapter.notifyDataSetChanged();

				refreshData(position);
			});
		}

		int currentRadioTag = mGroup.getCheckedIndex();
		// mCurrentPro must be set here, before the radio button is checked, because setBuyType
		// reads getMax_buy from it.
		mCurrentPro = mList.get(currentRadioTag);
		// The color depends on the sign of the difference. For example, 10.5 − 10.2 = 0.3 gives
		// the first color, and equal prices also give the first color. Only a negative difference
		// gives the second color.
		if (ArithUtil.sub(mGroup.getLatest_price(),
				mGroup.getPrice_end_lastday()) >= 0) {
			tv_now_price.setTextColor(Color.parseColor("#FFF34334"));
		} else {
			tv_now_price.setTextColor(Color.parseColor("#FF0FBC62"));
		}
		tv_now_price.setText(mGroup.getLatest_price() + "");
		// Shows the total balance stored in UserUtil, not the available balance.
		tv_available_amount.setText(UserUtil.getTotalBalance(mContext));

		(mTradeType == 1?  rb_buy_up : rb_buy_down).setChecked(true);
		// Each init resets the amount to 1.
		msb_amount.setValue(1);

		// setTicketInfo needs mCurrentPro. refreshData then sets the bar maxima and limits and
		// recomputes the texts for the default spec.
		setTicketInfo(bean);
		refreshData(currentRadioTag);

		// The direction in mTradeType stays enabled and the opposite radio button is disabled.
		// dismiss enables both again.
		if(order_id != null){
			rl_ticket.setVisibility(View.GONE);
			if(mTradeType == 1){
				rb_buy_down.setEnabled(false);
				rb_buy_up.setEnabled(true);
			}else{
				rb_buy_down.setEnabled(true);
				rb_buy_up.setEnabled(false);
			}
		}
	}

	/**
	 * Sizes characters 0–2 at 15dp and 3–6 at 10dp. For example, "追涨购（买涨）" has seven characters,
	 * so its parenthesized part is smaller. The text must be at least 7 characters long, or
	 * setSpan throws IndexOutOfBoundsException.
	 */
	private Spannable getSpn(String price) {
		Spannable WordtoSpan = new SpannableString(price);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(10, true), 3, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return WordtoSpan;
	}

	/**
	 * Same as getSpn but split after two characters: 0–1 at 15dp and 2–5 at 10dp. The text must
	 * have at least 6 characters.
	 */
	private Spannable getSpn2(String price) {
		Spannable WordtoSpan = new SpannableString(price);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(15, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		WordtoSpan.setSpan(new AbsoluteSizeSpan(10, true), 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return WordtoSpan;
	}

	/**
	 * Slides the root up from one full height of itself to its place over 300 ms. Unchecking the
	 * voucher fires onCheckedChanged if it was checked, so the price texts reset too.
	 */
	public void show() {
		setVisibility(View.VISIBLE);
		cb_ticket.setChecked(false);
		AnimationSet as = new AnimationSet(true);
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0f);
		mHiddenAction.setDuration(300);
		as.addAnimation(mHiddenAction);
		rl_root_view.startAnimation(as);
		// Users flagged by isNoTrade see the panel but never the guide.
		if (UserUtil.isNoTrade(mContext)) {
			return;
		}
		// The guide runs once: the flag is saved before showing it. It needs a fragment from
		// setFragment and is skipped for a new pending order (isHang 1).
		if(!UserUtil.getGuide3(mContext)) {
			if (mParent != null && mGroup != null && mGroup.getIsHang() != 1) {
				UserUtil.setGuide3(mContext, true);
				NewbieGuide.with(mParent)
						.setLabel("guide1")
						.alwaysShow(true)
						.addGuidePage(GuidePage.newInstance()
								.addHighLight(rb_buy_up, HighLight.Shape.OVAL)
								.addHighLight(rl_ticket)
								.addHighLight(tv_up)
								.addHighLight(tv_down)
								.addHighLight(btn_submit, HighLight.Shape.OVAL)
								.setLayoutRes(R.layout.view_guide_simple2))
						.show();
			}
		}
	}

	private Fragment mParent;
	/**
	 * Success dialog, built on first use by showSuccessDialog and reused after that.
	 */
	Dialog mDialog;

	/**
	 * The panel hides and the per-order fields reset only when the 300 ms animation ends. Until
	 * then, order_id and the prices still hold their old values.
	 */
	public void dismiss() {
		// Stops any running show animation so the exit starts from the panel's current state.
		rl_root_view.clearAnimation();
		AnimationSet as = new AnimationSet(true);
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		mHiddenAction.setDuration(300);
		as.addAnimation(mHiddenAction);
		as.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				setVisibility(View.GONE);
				float_point = null;
				tempPrice = null;
				order_id = null;
				during_type = 1;
				rb_buy_down.setEnabled(true);
				rb_buy_up.setEnabled(true);


			}
		});
		rl_root_view.startAnimation(as);
	}
	
	/**
	 * Sets the bar maxima from the chosen spec and reruns onValueChange with the current amount.
	 * It also shows that spec's voucher count, or 0 if the spec has none.
	 */
	private void refreshData(int position) {
		mCurrentPro = mList.get(position);
		msb_amount.setMaxValue(mCurrentPro.getMax_buy());
		sbr_up.setMaxValue(mCurrentPro.getMax_target_profit());
		sbr_down.setMaxValue(mCurrentPro.getMax_stop_loss());
		onValueChange(msb_amount.getValue());

		Integer ticketC = ticketMap.get(mCurrentPro.getGoods_id());
		if(ticketC == null){
			ticketC = 0;
		}
		tv_ticket.setText(ticketC+"");

		// When the app id is "7", the minimum for both limits is 10. The listeners snap any value
		// of 10 or less back to 10 with a toast, so dragging to 8 yields 10. Both bars start at
		// getMax_stop_loss.
		if ("7".equals(mGroup.getApp_id())) {
			sbr_up.setValue(mCurrentPro.getMax_stop_loss());
			sbr_down.setValue(mCurrentPro.getMax_stop_loss());
			sbr_down.setMinValue(10);
			sbr_up.setMinValue(10);
			sbr_up.setRange(1);
			sbr_down.setRange(1);
			sbr_up.setMySeekBarListener(value -> {
				if (value <= 10) {
					sbr_up.setValue(10);
					ToastUtil.showToast(mContext, "最小值为10");
				}
			});
			sbr_down.setMySeekBarListener(value -> {
				if (value <= 10) {
					sbr_down.setValue(10);
					ToastUtil.showToast(mContext, "最小值为10");
				}
			});
		} else {
			sbr_up.setMySeekBarListener(null);
			sbr_down.setMySeekBarListener(null);
			sbr_up.setValue(mCurrentPro.getMax_stop_loss());
			sbr_down.setValue(mCurrentPro.getMax_stop_loss());
			sbr_up.setRange(1);
			sbr_down.setRange(1);
			sbr_down.setMinValue(0);
			sbr_up.setMinValue(0);
		}
	}

	/**
	 * Fetches the account for this app id. On success it saves both balances, rebuilds the voucher
	 * map and shows the total balance. Failures are ignored here, and a logout dismisses the
	 * panel. If put throws, the request is still sent, without the app_id.
	 */
	public void getAccountInfo() {
		JSONObject j = new JSONObject();

		try {
			j.put("app_id",mGroup.getApp_id());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		UserAction uAction  = new UserAction(mContext);

		uAction.getAccountInfo(j,true,new BaseNetCallBack<ResAccountBean>() {
			@Override
			public void onFailure(String message, NetBase.ErrorType errorType, int errorCode) {

			}

			@Override
			public void onLogout() {
				dismiss();
			}

			@Override
			public void onSuccess(ResAccountBean baseBean) {
				UserUtil.setAvailableBalance(mContext,baseBean.getResponse().getData().getAvailable_balance());
				UserUtil.setTotalBalance(mContext,baseBean.getResponse().getData().getTotal_balance());
				setTicketInfo(baseBean);
				tv_available_amount
						.setText(UserUtil.getTotalBalance(mContext));
			}
		});

	}

	/**
	 * Voucher toggle. When checked, onValueChange takes over and sets the service text to "". When
	 * unchecked, the price is unit_price × amount plus fee × amount. For example, unit 100, amount
	 * 3 and fee 2 give a fee of 6 and a price of 306. This branch leaves the per-point and
	 * overnight texts as they were.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			tv_service_amount.setText("0");
			onValueChange(msb_amount.getValue());
		} else {
			if (mCurrentPro.getUnit_price() == 0) {
				double tempTrade = ArithUtil.mul(
						msb_amount.getValue(),
						mCurrentPro.getTrade_fee());
				tv_service_amount.setText("（含手续费:" + tempTrade + "元）");
				tv_yuan.setText("元");
				tv_order_price.setText(mCurrentPro.getUnit_price()
						* msb_amount.getValue() + "");
			} else {
				double tempTrade = ArithUtil.mul(
						msb_amount.getValue(),
						mCurrentPro.getTrade_fee());
				tv_service_amount.setText("（手续费:" + tempTrade + "元）");
				tv_yuan.setText("元");
				tv_order_price.setText(ArithUtil.add(mCurrentPro.getUnit_price()
						* msb_amount.getValue(), tempTrade) + "");
			}
		}
	}

	/**
	 * Serves both this panel and the success dialog, because showSuccessDialog registers this
	 * class on that dialog's views.
	 */
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
			// Cancels the success dialog, broadcasts the navigation action and then calls
			// clearTempActivityInBackStack with MainActivity.
			case R.id.bt_to_order:
				mDialog.cancel();
				mContext.sendBroadcast(new Intent("to_my_order_action"));
				((MyApplication) mContext.getApplicationContext()).clearTempActivityInBackStack(MainActivity.class);
				break;
			case R.id.bt_to_live:
				mDialog.cancel();
				mContext.sendBroadcast(new Intent("go_to_live_action"));
				((MyApplication) mContext.getApplicationContext()).clearTempActivityInBackStack(MainActivity.class);
				break;
			case R.id.view_close:
				mDialog.cancel();
				break;
			case R.id.view_top_cancel:
				dismiss();
				break;
			// Every submit is counted. Then isHang picks the request: 1 creates a pending order, 2
			// edits one, and anything else places a market order.
			case R.id.btn_submit:
				MobclickAgent.onEvent(mContext,"Order_purchase_total");
				if(mGroup.getIsHang() == 1){
					MobclickAgent.onEvent(mContext,"Next_page_buy");
					createHang();
				}else if(mGroup.getIsHang() == 2){
					editHang();
				}else{
					createOrder();
				}
				break;
			// Casts mContext to BaseActivity, so the panel must live in a BaseActivity or this
			// throws ClassCastException.
			case R.id.tv_recharge:
				MobclickAgent.onEvent(mContext,"Next_page_recharge");
				bundle = new Bundle();
				bundle.putString("id",mGroup.getApp_id());
				bundle.putString("name", mGroup.getApp_name());
				((BaseActivity) mContext).gotoActivity(mContext,BeforeRechargeActivity.class,bundle);
				break;
			case R.id.enjoy_text:
				bundle = new Bundle();
				bundle.putString("url", NetConstantValue.getZXUrl());
				bundle.putString("title", "尊享");
				((BaseActivity) mContext).gotoActivity(mContext,WebViewActivity.class,bundle);
				break;
			// Both buttons just hide the enjoy prompt.
			case R.id.but_close:
			case R.id.but_experience:
				enjoy_prompt_box.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * The dialog is inflated once, with this class handling its three buttons. Touching outside
	 * does not close it, and it is only shown if it is not already showing.
	 */
	private void showSuccessDialog() {
		if (mDialog == null) {
			mDialog = new Dialog(mContext, R.style.dialog);
			View ret = LayoutInflater.from(mContext).inflate(
					R.layout.dialog_create_order_success, null);
			View view_close = ret.findViewById(R.id.view_close);
			View bt_to_live = ret.findViewById(R.id.bt_to_live);
			View bt_to_order = ret.findViewById(R.id.bt_to_order);
			view_close.setOnClickListener(this);
			bt_to_live.setOnClickListener(this);
			bt_to_order.setOnClickListener(this);
			mDialog.setContentView(ret, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.getWindow().setGravity(Gravity.CENTER);
		}
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	/**
	 * 下单
	 */
	private void createOrder() {
		// Builds the market-order payload from the current widgets. The profit limit goes under
		// "target_profit", whereas the pending-order requests use "stop_profit".
		JSONObject j = new JSONObject();
		try {
			j.put("goods_id", mCurrentPro.getGoods_id());
			j.put("trade_type", rb_buy_up.isChecked() ? 1 : 2);
			j.put("amount", msb_amount.getValue());
			j.put("use_ticket", cb_ticket.isChecked() ? 1 : 0);
			j.put("target_profit", sbr_up.getValue());
			j.put("stop_loss", sbr_down.getValue());
			j.put("app_id",mGroup.getApp_id());
			// deferred is 1 when cb_deferred is ticked, 2 when it is not.
			// trade_type is 1 for up and 2 for down.
			j.put("deferred", cb_deferred.isChecked() ? 1 : 2);
			// Sent only when setBuy_type supplied an id.
			if (order_id != null) {
				j.put("order_id", order_id);
			}
			TradeAction tAction = new TradeAction(mContext);
			tAction.createPro(j, new BaseNetCallBack<ResCreateProBean>() {
				@Override
				public void onFailure(String message, NetBase.ErrorType errorType, int errorCode) {
					// Error code −2 opens the recharge prompt. Any other failure shows nothing
					// here.
					if(errorCode == -2){
						showRechargeDialog();
					}
				}

				@Override
				public void onLogout() {
					dismiss();
				}

				@Override
				public void onSuccess(ResCreateProBean baseBean) {
					dismiss();

					OrderInfoBean orderInfo = new OrderInfoBean();
					try {
						// If reading the data throws, orderInfo stays a fresh empty bean and its
						// default values are used below.
						orderInfo = baseBean.getResponse().getData();
					} catch (Exception e) {
						e.printStackTrace();
					}
					//保证金和手续费
					double temp = orderInfo.getUse_ticket() == 1 ? 0 : orderInfo.getTrade_deposit();

					double temp2 = ArithUtil.add(temp,orderInfo.getTrade_fee());
					// Parses the stored total balance, so a non-numeric stored value throws
					// NumberFormatException.
					double balanceTemp = Double.parseDouble(UserUtil.getTotalBalance(mContext));

					double balance = ArithUtil.sub(balanceTemp,temp2);
					UserUtil.setTotalBalance(mContext, balance+"");

					// A voucher order updates two guide flags in UserUtil.
					if(baseBean.getResponse().getData().getUse_ticket() == 1){
						UserUtil.setIsGuideNewRegTrade(mContext,true);
						UserUtil.setNeedGuideTrade(mContext, false);
					}

					dismiss();
					if (mListener != null) {
						mListener.onCreateOrderSuccess();
					}
					showSuccessDialog();
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requires a non-empty price after trimming, while the float point may be empty. The payload
	 * matches createOrder except for the price fields and "stop_profit", and it carries no
	 * order_id.
	 */
	private void createHang() {
		String price_cash = et_price_num.getText().toString().trim();
		if(price_cash == null || "".equals(price_cash)){
			ToastUtil.showToast(mContext,"请完善数据");
			return;
		}
		JSONObject j = new JSONObject();
		try {
			j.put("price", price_cash);
			j.put("float_point", et_price_range.getText().toString().trim());
			j.put("goods_id", mCurrentPro.getGoods_id());
			j.put("trade_type", rb_buy_up.isChecked() ? 1 : 2);
			j.put("amount", msb_amount.getValue());
			j.put("use_ticket", cb_ticket.isChecked() ? 1 : 0);
			j.put("stop_profit", sbr_up.getValue());
			j.put("stop_loss", sbr_down.getValue());
			j.put("app_id",mGroup.getApp_id());
			j.put("deferred", cb_deferred.isChecked() ? 1 : 2);
			TradeAction tAction = new TradeAction(mContext);

			tAction.createHangPro(j, new BaseNetCallBack<ResCreateProBean>() {
				@Override
				public void onFailure(String message, NetBase.ErrorType errorType, int errorCode) {
					if(errorCode == -2){
						showRechargeDialog();
					}
				}

				@Override
				public void onLogout() {
					dismiss();
				}

				@Override
				public void onSuccess(ResCreateProBean baseBean) {
					dismiss();
					// Casts mContext to Activity. The right button broadcasts the pending-list
					// action, and the left button only closes the dialog.
					PublicDialog.hangSuccessDialog((Activity) mContext, "关闭", "挂单列表", "挂单成功",
							new CustomBtnListener() {

								@Override
								public void rightClick() {
									mContext.sendBroadcast(new Intent("to_order_hang_action"));
								}

								@Override
								public void leftClick() {
								}
							});
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same checks and payload as createHang plus "id" from hang_id, sent through getHangEdit.
	 */
	private void editHang() {
		String price_cash = et_price_num.getText().toString().trim();
		if(price_cash == null || "".equals(price_cash)){
			ToastUtil.showToast(mContext,"请完善数据");
			return;
		}
		JSONObject j = new JSONObject();
		try {
			j.put("id",hang_id);
			j.put("price", price_cash);
			j.put("float_point", et_price_range.getText().toString().trim());
			j.put("goods_id", mCurrentPro.getGoods_id());
			j.put("trade_type", rb_buy_up.isChecked() ? 1 : 2);
			j.put("amount", msb_amount.getValue());
			j.put("use_ticket", cb_ticket.isChecked() ? 1 : 0);
			j.put("stop_profit", sbr_up.getValue());
			j.put("stop_loss", sbr_down.getValue());
			j.put("app_id",mGroup.getApp_id());
			j.put("deferred", cb_deferred.isChecked() ? 1 : 2);

			TradeAction tAction = new TradeAction(mContext);
			tAction.getHangEdit( j, true, new BaseNetCallBack<ResCreateProBean>() {
				@Override
				public void onFailure(String message, NetBase.ErrorType errorType, int errorCode) {
					if(errorCode == -2){
						showRechargeDialog();
					}
				}

				@Override
				public void onLogout() {
					dismiss();
				}

				@Override
				public void onSuccess(ResCreateProBean baseBean) {
					dismiss();

					PublicDialog.hangSuccessDialog((Activity) mContext, "关闭", "挂单列表", "修改成功",
							new CustomBtnListener() {

								@Override
								public void rightClick() {
									mContext.sendBroadcast(new Intent("to_order_hang_action"));
								}

								@Override
								public void leftClick() {
									// Unlike createHang, the left button here also broadcasts the
									// pending-list action and then notifies hangEditCloseListener
									// if one was set.
									mContext.sendBroadcast(new Intent("to_order_hang_action"));
									if(hangEditCloseListener != null){
										hangEditCloseListener.hangEditCloseListener();
									}
								}
							});
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs when an amount bar moves, and also from refreshData and the voucher toggle. With a
	 * voucher, the price text is the amount itself, so amount 2 shows "2" followed by the voucher
	 * unit text. Without one, the result is the same as the unchecked branch of onCheckedChanged.
	 */
	@Override
	public void onValueChange(int value) {
		String serviceText;
		if (cb_ticket.isChecked()) {
			tv_yuan.setText("张代金券");
			tv_order_price.setText("" + value);
			serviceText = "";
		} else {
			if (mCurrentPro.getUnit_price() == 0) {
				double tempTrade = ArithUtil.mul(value, mCurrentPro.getTrade_fee());
				serviceText = "（含手续费:" + tempTrade + "元）";
				tv_yuan.setText("元");
				tv_order_price.setText(mCurrentPro.getUnit_price()
						* value + "");
			} else {
				double tempTrade = ArithUtil.mul(value, mCurrentPro.getTrade_fee());
				serviceText = "（手续费:" + tempTrade + "元）";
				tv_yuan.setText("元");
				tv_order_price.setText(ArithUtil.add(mCurrentPro.getUnit_price()
						* value, tempTrade) + "");
			}
		}

		// Updated whether or not a voucher is used. Income per point is amount × k_amount, so 3 ×
		// 10 gives 30, and the overnight fee is amount × deferred.
		tv_one_point_money.setText("每波动1个点，能收益"
				+ ArithUtil.mul(value,mCurrentPro.getK_amount())
				+ "元");
		tv_service_amount.setText("" + serviceText);
		tv_deferred_money.setText("（" + "过夜费 "+ArithUtil.mul(value,mCurrentPro.getDeferred()) + " 元）");
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_buy_down:
			setBuyType(false);
			break;
		case R.id.rb_buy_up:
			setBuyType(true);
			break;
		}
	}
	
	/**
	 * Shows one amount bar and hides the other, first copying the hidden bar's value so the amount
	 * survives a switch. For example, green at 4 switching to up sets red to 4. msb_amount then
	 * points at the visible bar, and its maximum is reset from mCurrentPro, which must not be
	 * null.
	 */
	private void setBuyType(boolean isUp) {
		if (isUp) {
			btn_submit.setBackgroundResource(R.drawable.btn_red_rect_selector);
			btn_submit.setText("买 涨");
			sbr_amount_red.setVisibility(View.VISIBLE);
			sbr_amount_green.setVisibility(View.GONE);
			sbr_amount_red.setValue(sbr_amount_green.getValue());
			msb_amount = sbr_amount_red;
		} else {
			btn_submit.setBackgroundResource(R.drawable.btn_green_rect_selector);
			btn_submit.setText("买 跌");
			sbr_amount_red.setVisibility(View.GONE);
			sbr_amount_green.setVisibility(View.VISIBLE);
			sbr_amount_green.setValue(sbr_amount_red.getValue());
			msb_amount = sbr_amount_green;
		}

		// Pending modes replace the direction label set above. Edit mode also refills both price
		// fields.
		if(mGroup.getIsHang() == 1 || mGroup.getIsHang() == 2){
			btn_submit.setText("下 单");
			if(mGroup.getIsHang() == 2){
				btn_submit.setText("修  改");
				et_price_num.setText(tempPrice);
				et_price_range.setText(float_point);
			}
		}

		msb_amount.setMaxValue(mCurrentPro.getMax_buy());
	}
	
	public void setFragment(Fragment parent) {
		mParent = parent;
	}
	
	public interface CreateOrderDialogListener {
		public void onCreateOrderSuccess();
	}

	public String getCode(){
		return mGroup.getPro_code();
	}

	/**
	 * Stores the order id that init and createOrder read. dismiss clears it.
	 */
	public void setBuy_type(String order_id){
		this.order_id = order_id;
	}

	/**
	 * Only hides. Passing true leaves both views as they are.
	 */
	private void refreshEnjoy(boolean isShowEnjoy) {
		if(!isShowEnjoy){
			enjoy_text.setVisibility(View.GONE);
			enjoy_img.setVisibility(View.GONE);
		}
	}

	private void setDefaultSel() {
		// An empty list is skipped. Otherwise the checked index must be inside the list.
		if(mList.size() > 0){
			for(int i=0;i<mList.size();i++){
				mList.get(i).setChecked(false);
			}
			mList.get(mGroup.getCheckedIndex()).setChecked(true);

			String enjoy = mList.get(mGroup.getCheckedIndex()).getEnjoy();
			if(enjoy != null){
				refreshEnjoy(enjoy.equals("1")?true:false);
			}
		}
	}

	/**
	 * 更新最新价格
	 */
	public void setNewPrice(double price) {
		// Saves the price into mGroup and colors the text by the same rule as init.
		mGroup.setLatest_price(price);
		if (ArithUtil.sub(mGroup.getLatest_price(),
				mGroup.getPrice_end_lastday()) >= 0) {
			tv_now_price.setTextColor(Color.parseColor("#FFF34334"));
		} else {
			tv_now_price.setTextColor(Color.parseColor("#FF0FBC62"));
		}
		tv_now_price.setText(price + "");
	}

	public void setHangEditCloseListener(HangEditCloseListener hangEditCloseListener) {
		this.hangEditCloseListener = hangEditCloseListener;
	}

	public String getmId() {
		return hang_id;
	}

	public void setId(String mId) {
		this.hang_id = mId;
	}

	public void setmTradeType(int tradeType){
		mTradeType = tradeType;
	}

	/**
	 * Rebuilds the voucher map from the account response, which must carry a non-null ticket list.
	 * mCurrentPro must already be set, and the count found for it is shown and saved through
	 * UserUtil.
	 */
	private void setTicketInfo(ResAccountBean bean){

		List<TicketBean> tickets = bean.getResponse().getData().getTicket();
		ticketMap.clear();
		for(TicketBean tm : tickets){
			for(String s : tm.getGoods_id()){
				ticketMap.put(s,tm.getCount());
			}
		}

		Integer ticketC = ticketMap.get(mCurrentPro.getGoods_id());
		ticketCount = ticketC == null ? 0 : ticketC;
		tv_ticket.setText("" + ticketCount);
		UserUtil.setTicket(mContext, "" + ticketCount);
	}

	public  void  setTempPrice(String tempPrice){
		this.tempPrice = tempPrice;
	}

	public  void  setFloat_point(String float_point){
		this.float_point = float_point;
	}

	/**
	 * Only type 1 enables submit, and any other type disables it and shows the market-closed
	 * label. A later setBuyType rewrites the text but leaves the button disabled.
	 */
	public void setDuring_type(int duringType){
		this.during_type = duringType;
		btn_submit.setEnabled(duringType == 1);
		if(duringType != 1){
			btn_submit.setText("休 市");
		}
	}

	/**
	 * Builds a new prompt on every call. Confirming opens BeforeRechargeActivity without the id
	 * and name bundle that the tv_recharge click passes.
	 */
	private void showRechargeDialog(){
		PrompDialog dialog = new PrompDialog(mContext,"您的余额不足，请充值！",null,"去充值");
		dialog.setListener(new PrompDialog.PrompDialogListener() {
			@Override
			public void onCancel() {
				dialog.cancel();
			}

			@Override
			public void onConfirm() {
				dialog.cancel();
				mContext.startActivity(new Intent(mContext, BeforeRechargeActivity.class));
			}
		});
		dialog.show();
	}
}
