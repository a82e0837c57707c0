/*
 * Static helpers that inflate a layout, wire its buttons and show it as an Android dialog:
 * two-button prompts, simple notices, withdrawal and recharge text, a price-reminder list with its
 * add/edit form, an order edit form built on two seek bars, a points-mall exchange form, and a
 * market-movement notice. Most dialogs go through showDialogView, which sets the content and hands
 * off to setWinLP; that pins the window to the bottom, shows it, then stretches it to the full
 * display width. The reminder list opens the reminder form. The form posts to the server through
 * setMarketData and passes the server's returned model back through MarktRemindChangeListener, so
 * the list can update in place. The exchange form posts through intagralExchange, which reports
 * success through the static itemChildClicklistener registered with setResListenter.
 */
package com.elvilix.operate.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.cyneno.invest.mvp.listener.OrderEditDialogListener;
import com.cyneno.invest.mvp.ui.activity.MainActivity;
import com.elvilix.operate.adapter.MarketRemindAdapter;
import com.elvilix.operate.listener.CustomBtnListener;
import com.elvilix.operate.listener.ItemChildClicklistener;
import com.elvilix.operate.listener.MarktRemindChangeListener;
import com.elvilix.operate.model.IntegralMallModel;
import com.elvilix.operate.model.IntegralTicketModel;
import com.elvilix.operate.model.MarketChangeModel;
import com.elvilix.operate.model.MarketWaveModel;
import com.elvilix.operate.model.MySeekBarListener;
import com.elvilix.operate.model.OrderInfoBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.RemindListModel;
import com.elvilix.operate.model.ResStringModel;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.api.UserAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.GsonUtil;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Has no instance state: every member is static, so the one field below is shared by every dialog
 * this class opens.
 */
public class PublicDialog {
    /**
     * Set only through setResListenter and read only by intagralExchange, which calls it with 0
     * after an exchange succeeds. It keeps whatever listener was last set until it is replaced,
     * and null means no one is notified.
     */
    public static ItemChildClicklistener itemChildClicklistener;

    /**
     * Replaces any earlier listener; passing null turns the success notification off.
     */
    public static void setResListenter(ItemChildClicklistener itemChildClicklistener) {
        PublicDialog.itemChildClicklistener = itemChildClicklistener;
    }

    /**
     * @param activity Dialog窗口展现的页面
     * @param desc     窗口描述内容
     * @param tvleft   左边按钮内容
     * @param tvright  右边按钮内容
     */
    public static void customCenterDialog(final Activity activity, String tvleft, String tvright, String desc, CustomBtnListener listener) {
        // Inflated with a null parent, so the root's layout params are ignored and the width is
        // set by hand after show().
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_center_layout, null);
        final Dialog dialog = new Dialog(activity, R.style.pub_dialog);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_right = (TextView) v.findViewById(R.id.tv_right);
        TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        tv_content.setText(desc);
        tv_right.setText(tvright);
        tv_left.setText(tvleft);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling the listener, so the callback runs with the
                // dialog already closing; with a null listener a tap only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        dialog.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer arithmetic, multiply before divide: a 1080 px wide display gives 1080 * 4 / 5 =
        // 864 px.
        p.width = (int) (d.getWidth() * 4 / 5); //宽度为屏幕宽度80%,
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 挂单成功提醒
     */
    public static void hangSuccessDialog(final Activity activity, String leftStr, String rightStr, String content, CustomBtnListener listener) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_success_layout, null);
        final Dialog dialog = new Dialog(activity, R.style.pub_dialog);
        // Unlike customCenterDialog, a touch outside does not close this one, so the user must
        // pick a button; it also opens at the bottom at full width through setWinLP rather than
        // centred at 80%.
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        TextView tv_right = (TextView) v.findViewById(R.id.tv_right);
        TextView tv_left = (TextView) v.findViewById(R.id.tv_left);
        tv_content.setText(content);
        tv_right.setText(rightStr);
        tv_left.setText(leftStr);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.rightClick();
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.leftClick();
                }
            }
        });
        dialog.setContentView(v);
        // setWinLP calls show(), so no separate show() is needed here.
        setWinLP(dialog, activity);
    }

    /**
     * 提醒数量已达上限提示
     */
    public static void hangAddNotifyDialog(final Activity activity) {
        // A one-button notice with no callback. marketRemindDialog opens it when the reminder list
        // already holds four entries.
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_notify_layout, null);
        final Dialog dialog = new Dialog(activity, R.style.pub_dialog);
        TextView tv_know = (TextView) v.findViewById(R.id.tv_know);
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//此处可以设置dialog显示的位置
        dialog.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Same 80% sizing as customCenterDialog, e.g. 720 px wide gives 576 px.
        p.width = (int) (d.getWidth() * 4 / 5); //宽度为屏幕宽度80%,
        dialog.getWindow().setAttributes(p);
    }

    public static void withDrawDesc(final Activity activity) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_desc, null);
        TextView tv_title = (TextView) v.findViewById(R.id.tv_qe_title);
        TextView tv_text1 = (TextView) v.findViewById(R.id.tv_qe_text1);
        TextView tv_text2 = (TextView) v.findViewById(R.id.tv_qe_text2);
        TextView tv_text3 = (TextView) v.findViewById(R.id.tv_qe_text3);

        TextView tv_Service_Charge = (TextView) v.findViewById(R.id.tv_Service_Charge);
        TextView tv_Charge_text1 = (TextView) v.findViewById(R.id.tv_Charge_text1);
        TextView tv_Charge_text2 = (TextView) v.findViewById(R.id.tv_Charge_text2);

        // The dialog is already showing when the texts below are set; the TextViews update in
        // place, so the order does not matter to what the user sees.
        showDialogView(v, activity);
        tv_title.setText("提现规则 ：");
        tv_text1.setText("单卡单月限制次数：30次，单月限额：15W内");
        tv_text2.setText("单卡单日限制次数：5次，单日限额：10W内");
        tv_text3.setText("到账时间：成功发起提现后，一般情况下将在一个工作日内到账");

        tv_Service_Charge.setText("提现手续费: ");
        // The rule texts are fixed strings here, so changing the limits or fees means editing
        // these literals.
        tv_Charge_text1.setText("提现金额200以下，每笔收取手续费2元。200元以上，每笔收取提现金额1%为提现");
        tv_Charge_text2.setText("注:提现操作必须由实名认证本人操作，提现全部规则的解释权由平台所有。");
    }

    /**
     * No views are looked up or wired; the layout is shown as inflated, at the bottom and full
     * width.
     */
    public static void rechargeDesc(final Activity activity) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_recharge_desc, null);
        showDialogView(v, activity);
    }

    /**
     * 设置窗口属性
     */
    public static void setWinLP(Dialog dialog, Activity activity) {
        // Shared by hangSuccessDialog and showDialogView. Gravity and animation are set before
        // show(), and the width after it, using the raw display width; a 1080 px display gives a
        // 1080 px wide dialog.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dailog_anim_enterorout_window_up);
        dialog.show();
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度为屏幕宽度
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 显示对话框
     *
     * @param view
     * @param activity
     */
    public static Dialog showDialogView(View view, Activity activity) {
        // Returns the dialog already shown, so callers can keep it and dismiss it from their own
        // button listeners.
        Dialog dialog = new Dialog(activity, R.style.pub_dialog);
        dialog.setContentView(view);
        setWinLP(dialog, activity);
        return dialog;
    }

    /**
     * 行情提醒列表弹窗
     *
     * @param mContext
     */
    public static void marketRemindDialog(final Activity mContext, ProGroupBean proGroupBean, List<RemindListModel> remindlist) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_market_remind, null);
        // The dialog is shown first and its list and listeners are wired afterwards. remindlist is
        // the same list the adapter displays, and every callback below changes it in place, so the
        // caller's list changes too.
        final Dialog dialog = PublicDialog.showDialogView(contentView, mContext);

        RecyclerView recycle_view = (RecyclerView) contentView.findViewById(R.id.recycle_view);
        //编辑
        TextView tv_edit = contentView.findViewById(R.id.tv_edit);
        //关闭
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        //添加提醒
        TextView tv_add_remind = contentView.findViewById(R.id.tv_add_remind);

        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        MarketRemindAdapter remindAdapter = new MarketRemindAdapter(remindlist);
        // When remindlist is empty the adapter shows this layout in place of rows.
        remindAdapter.setEmptyView(R.layout.layout_remind_empty, recycle_view);
        recycle_view.setAdapter(remindAdapter);
        remindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the form pre-filled with the tapped item. On a successful save the old
                // entry is removed at the captured position and the server's copy is appended, so
                // an edited reminder moves to the end of the list; size stays the same.
                marketRemindAddDialog(mContext, remindlist.get(position), proGroupBean, new MarktRemindChangeListener() {
                    @Override
                    public void remindChangeListener(RemindListModel marketChangeModel) {
                        if (remindlist != null && remindlist.size() > 0) {
                            remindlist.remove(position);
                            remindlist.add(marketChangeModel);
                            tv_edit.setVisibility(View.VISIBLE);
                            // Clearing every delete flag leaves edit mode, so the first item's
                            // flag is false and the label always reads "编辑" here.
                            for (int i = 0; i < remindlist.size(); i++) {
                                remindlist.get(i).setToDel(false);
                            }
                            tv_edit.setText(!remindlist.get(0).toDel ? "编辑" : "取消");
                        } else {
                            tv_edit.setVisibility(View.GONE);
                        }
                        remindAdapter.notifyDataSetChanged();
                    }
                });
            }
        });

        // The adapter has already removed the row from remindlist (its data), so only the edit
        // toggle is refreshed here.
        remindAdapter.setRemindDelListenter((obj) -> {
            // When the removal emptied the list, the edit toggle is hidden instead, since there is
            // nothing left to edit.
            if (remindlist != null && remindlist.size() > 0) {
                tv_edit.setVisibility(View.VISIBLE);
                for (int i = 0; i < remindlist.size(); i++) {
                    remindlist.get(i).setToDel(false);
                }
                tv_edit.setText(!remindlist.get(0).toDel ? "编辑" : "取消");
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            remindAdapter.notifyDataSetChanged();
        });
        // Starting state: a null list counts as empty and hides the edit toggle.
        tv_edit.setVisibility(remindlist != null && remindlist.size() > 0 ? View.VISIBLE : View.GONE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remindlist != null && remindlist.size() > 0) {
                    tv_edit.setVisibility(View.VISIBLE);
                    // The label is chosen from the first item's flag after the loop below flips
                    // every flag.
                    for (int i = 0; i < remindlist.size(); i++) {
                        remindlist.get(i).setToDel(!remindlist.get(i).getToDel());
                    }
                    tv_edit.setText(!remindlist.get(0).toDel ? "编辑" : "取消");
                } else {
                    tv_edit.setVisibility(View.GONE);
                }
                remindAdapter.notifyDataSetChanged();
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_add_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps reminders at four: with 3 entries the form opens and a save brings the
                // count to 4; the next tap shows hangAddNotifyDialog instead. A null list always
                // opens the form.
                if (remindlist == null || remindlist.size() < 4) {
                    marketRemindAddDialog(mContext, null, proGroupBean, new MarktRemindChangeListener() {
                        @Override
                        public void remindChangeListener(RemindListModel marketChangeModel) {
                            // With a null list the saved reminder is not stored anywhere, and the
                            // edit toggle stays hidden by the branch below.
                            if (remindlist != null) {
                                remindlist.add(marketChangeModel);
                            }
                            if (remindlist != null && remindlist.size() > 0) {
                                tv_edit.setVisibility(View.VISIBLE);
                                for (int i = 0; i < remindlist.size(); i++) {
                                    remindlist.get(i).setToDel(false);
                                }
                                tv_edit.setText(!remindlist.get(0).toDel ? "编辑" : "取消");
                            } else {
                                tv_edit.setVisibility(View.GONE);
                            }
                            remindAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    hangAddNotifyDialog(mContext);
                }
            }
        });
    }

    /**
     * 行情提醒编辑/添加弹窗
     *
     * @param mContext
     */
    public static void marketRemindAddDialog(final Activity mContext, RemindListModel remindItemData, ProGroupBean proGroupBean, MarktRemindChangeListener listener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_market_remind_add, null);
        // remindItemData picks the mode: null means add, so the title stays as the layout's and no
        // field is pre-filled; non-null means edit, so the fields are pre-filled from the item.
        final Dialog dialog = PublicDialog.showDialogView(contentView, mContext);

        //取消
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        //标题
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        //保存
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        //范围描述
        TextView tv_range_desc = contentView.findViewById(R.id.tv_range_desc);
        //用户输入框
        EditText et_market_num = contentView.findViewById(R.id.et_market_num);
        //24小时单选框
        RadioButton rb_time_24 = contentView.findViewById(R.id.rb_time_24);
        RadioButton rb_time_7 = contentView.findViewById(R.id.rb_time_7);
        //提醒周期单选组
        RadioGroup rg_time = contentView.findViewById(R.id.rg_time);
        //范围单选组
        RadioGroup rg_range = contentView.findViewById(R.id.rg_range);
        RadioButton rb_range_01 = contentView.findViewById(R.id.rb_range_01);
        RadioButton rb_range_02 = contentView.findViewById(R.id.rb_range_02);
        RadioButton rb_range_03 = contentView.findViewById(R.id.rb_range_03);
        RadioButton rb_range_04 = contentView.findViewById(R.id.rb_range_04);


        //若点位和范围不为空(用户修改提醒)
        String desc = "当产品行情到达一定范围内，将有报价提醒";
        if (remindItemData != null) {
            tv_title.setText("修改提醒");
            // Concatenating with "" turns the stored point into text whatever its type.
            et_market_num.setText("" + remindItemData.getCustomized_point());

            // cycle_type 1 maps to the 24-hour button and any other value to the 7 button; on save
            // rb_time_7 maps back to 2 and anything else to 1.
            if (1 == remindItemData.getCycle_type()) {
                rb_time_24.setChecked(true);
            } else {
                rb_time_7.setChecked(true);
            }

            // The range button is chosen by exact string match on the stored value, e.g. "10.00"
            // checks rb_range_02. A value in any other format checks none of the four here.
            if (remindItemData.getFloat_point().equals("5.00")) {
                rb_range_01.setChecked(true);
            }
            if (remindItemData.getFloat_point().equals("10.00")) {
                rb_range_02.setChecked(true);
            }
            if (remindItemData.getFloat_point().equals("15.00")) {
                rb_range_03.setChecked(true);
            }
            if (remindItemData.getFloat_point().equals("20.00")) {
                rb_range_04.setChecked(true);
            }

            String markePos = et_market_num.getText().toString();
            RadioButton viewById = contentView.findViewById(rg_range.getCheckedRadioButtonId());
            String marketPoint = viewById.getText().toString().replace("点", "");
            float marketPointF = Float.parseFloat(marketPoint);
            // The range label is read from the checked button with "点" removed and added to the
            // point as floats. Point "100" with label "10点" gives "100-110.0", since a float
            // concatenates with a ".0".
            desc = "当" + proGroupBean.getPro_name() + "行情到达" + markePos + "-" + (Float.parseFloat(markePos) + marketPointF) + "范围内，将有报价提醒";
        }

        tv_range_desc.setText(desc);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String markePos = et_market_num.getText().toString();
                RadioButton viewById = contentView.findViewById(rg_range.getCheckedRadioButtonId());
                // A blank point or no checked range shows a toast and returns, leaving the form
                // open and sending nothing.
                if (markePos == null || "".equals(markePos.trim()) || viewById == null) {
                    ToastUtil.showToast(mContext, "请完善数据");
                    return;
                }
                //发送数据

                RemindListModel marketChangeModel = new RemindListModel();
                // A null id makes setMarketData leave the "id" key out of the request, which is
                // how an add differs from an edit.
                marketChangeModel.setId(remindItemData != null ? remindItemData.getId() : null);
                marketChangeModel.setPro_code(proGroupBean.getPro_code());
                marketChangeModel.setCustomized_point(markePos);
                // The full button label is stored, including "点", unlike the description text,
                // which strips it.
                marketChangeModel.setFloat_point(viewById.getText().toString());
                if (remindItemData != null) {
                    marketChangeModel.setExpiration_date(remindItemData.getExpiration_date());
                }
                marketChangeModel.setCycle_type(rg_time.getCheckedRadioButtonId() == R.id.rb_time_7 ? 2 : 1);
                // The dialog is passed on so it closes only when the request succeeds; on failure
                // it stays open.
                setMarketData(mContext, dialog, marketChangeModel, proGroupBean.getPro_code(), listener);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        et_market_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and text that does not parse as a float (e.g. "-" or ".") return
                // early, leaving the last description on screen.
                if (s == null || "".equals(s.toString())) {
                    return;
                }
                String markePos = s.toString();
                float markePosF;
                try {
                    markePosF = Float.parseFloat(markePos);
                } catch (NumberFormatException e) {
                    return;
                }
                // Only typing refreshes the description: rg_range has no change listener, so
                // picking another range alone leaves the old text.
                RadioButton viewById = contentView.findViewById(rg_range.getCheckedRadioButtonId());
                String marketPoint = viewById.getText().toString().replace("点", "");
                float marketPointF = Float.parseFloat(marketPoint);
                tv_range_desc.setText("当" + proGroupBean.getPro_name() + "行情到达" + markePos + "-" + (markePosF + marketPointF) + "范围内，将有报价提醒");
            }
        });

    }

    /**
     * 提交用户行情输入请求
     */
    private static void setMarketData(Context mContext, Dialog dialog, RemindListModel marketChangeModel, String pro_code, MarktRemindChangeListener listener) {
        try {
            // Only the form's point, range, cycle and product code are sent, plus the id in edit
            // mode; cycle_type is sent as text through the "" concatenation.
            JSONObject jsonObject = new JSONObject();
            if (marketChangeModel.getId() != null) {
                jsonObject.put("id", marketChangeModel.getId());
            }
            jsonObject.put("customized_point", marketChangeModel.getCustomized_point());
            jsonObject.put("float_point", marketChangeModel.getFloat_point());
            jsonObject.put("cycle_type", "" + marketChangeModel.getCycle_type());
            jsonObject.put("pro_code", pro_code);
            new UserAction(mContext).setMarketRemindData(jsonObject, new BaseNetCallBack<MarketChangeModel>() {
                @Override
                public void onSuccess(MarketChangeModel msg) {
                    // On success the server's message is shown, the form closes, and the listener
                    // gets the model from the response, not the one built locally. onFailure below
                    // does nothing, so a failed save shows no message and the form stays open.
                    ToastUtil.showToast(mContext, msg.getResponse().getMessage());
                    dialog.dismiss();
                    if (listener != null) {
                        RemindListModel changeModel = msg.getResponse().getData();
                        listener.remindChangeListener(changeModel);
                    }
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType _type, int _code) {

                }


            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改订单弹窗
     *
     * @param mContext
     * @param orderInfoBean
     */
    public static void editOrderDialog(Activity mContext, OrderInfoBean orderInfoBean, OrderEditDialogListener dialogListener) {
        View contentview = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_order_layout, null);
        // Shown before it is configured; the bars and visibility below change while the dialog is
        // visible.
        Dialog dialog = showDialogView(contentview, mContext);

        RelativeLayout rl_deferred = contentview.findViewById(R.id.rl_deferred);
        CheckBox cb_deferred = contentview.findViewById(R.id.cb_deferred);
        RedSeeekBar sbr_up = contentview.findViewById(R.id.sbr_up);
        GreenSeeekBar sbr_down = contentview.findViewById(R.id.sbr_down);
        final TextView tv_right = contentview.findViewById(R.id.tv_right);
        final TextView tv_left = contentview.findViewById(R.id.tv_left);

        // Both strings must be whole-number text: e.g. "12.5" throws NumberFormatException before
        // any listener is set. The stop-loss value ends up on sbr_down and the target-profit value
        // on sbr_up, matching the max values set next.
        int upLimt = Integer.parseInt(orderInfoBean.getStop_loss());
        int downLimit = Integer.parseInt(orderInfoBean.getTarget_profit());
        sbr_up.setMaxValue(orderInfoBean.getMax_target_profit());
        sbr_down.setMaxValue(orderInfoBean.getMax_stop_loss());
        //有递延费且未使用券时显示递延，否则不显示
        if (orderInfoBean.getGoods_deferred() > 0) {
            if (0 == orderInfoBean.getUse_ticket()) {
                rl_deferred.setVisibility(View.VISIBLE);
                cb_deferred.setChecked(orderInfoBean.getDeferred() == 1);
            } else {
                rl_deferred.setVisibility(View.GONE);
            }
        } else {
            rl_deferred.setVisibility(View.GONE);
        }
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogListener != null) {
                    // The listener gets the CheckBox itself rather than a boolean, plus both bars'
                    // current values, read after dismiss().
                    dialogListener.onClickConfirm(cb_deferred, sbr_up.getValue(), sbr_down.getValue());
                }
            }
        });
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Only app id "7" takes the ticket-dependent branch; the id is compared with equals on the
        // value getAppId returns.
        boolean appID = ((MyApplication) mContext.getApplicationContext()).getAppId().equals("7");
        if (appID) {
            // With use_ticket 2 both bars are fixed at 7: min and value are 7, dragging is off and
            // no listener is attached.
            if (2 == orderInfoBean.getUse_ticket()) {
                sbr_up.setMySeekBarListener(null);
                sbr_down.setMySeekBarListener(null);
                sbr_up.setChanedAble(false);
                sbr_down.setChanedAble(false);
                sbr_down.setValue(7);
                sbr_up.setMinValue(7);
                sbr_up.setValue(7);
                sbr_up.setRange(1);
                sbr_down.setRange(1);
                sbr_down.setMinValue(7);
            } else {
                // Otherwise both bars start at the order's values with a minimum of 10. The
                // listeners below snap any value of 10 or less back to 10 with a toast, so
                // dragging to 8 shows 10; exactly 10 also shows the toast.
                sbr_down.setValue(upLimt);
                sbr_up.setMinValue(10);
                sbr_up.setValue(downLimit);
                sbr_up.setRange(1);
                sbr_down.setRange(1);
                sbr_down.setMinValue(10);
                sbr_up.setMySeekBarListener(new MySeekBarListener() {
                    @Override
                    public void onValueChange(int value) {
                        if (value <= 10) {
                            sbr_up.setValue(10);
                            ToastUtil.showToast(mContext, "最小值为10");
                        }
                    }
                });
                sbr_down.setMySeekBarListener(new MySeekBarListener() {
                    @Override
                    public void onValueChange(int value) {
                        if (value <= 10) {
                            sbr_down.setValue(10);
                            ToastUtil.showToast(mContext, "最小值为10");
                        }
                    }
                });
            }
        } else {
            // For every other app id the bars allow 0 upward, have no listeners and start at the
            // order's values.
            sbr_up.setMySeekBarListener(null);
            sbr_down.setMySeekBarListener(null);
            sbr_down.setMinValue(0);
            sbr_up.setMinValue(0);
            sbr_up.setRange(1);
            sbr_down.setRange(1);
            sbr_down.setValue(upLimt);
            sbr_up.setValue(downLimit);
        }

    }

    /**
     * 积分商城兑换弹窗
     */
    public static void intagralMallEachange(final Activity mContext, IntegralMallModel mallModel, int position) {

        //购物车数据
        List<IntegralTicketModel> data = mallModel.getResponse().getData().getGoods();
        //用户数据
        IntegralMallModel.ResponseBean.DataBean.UserInfoBean user_info = mallModel.getResponse().getData().getUser_info();
        //兑换商品数据
        IntegralTicketModel dataGood = data.get(position);

        // position must be a valid index into the goods list read above, or data.get throws before
        // the dialog is built.
        View infoViews = LayoutInflater.from(mContext).inflate(R.layout.dialog_intagral_exchange, null);
        Dialog dialog = PublicDialog.showDialogView(infoViews, mContext);
        TextView tv_type_name = infoViews.findViewById(R.id.tv_type_name);

        TextView tv_reduce = infoViews.findViewById(R.id.tv_reduce);
        TextView tv_plus = infoViews.findViewById(R.id.tv_plus);
        EditText et_exchange_mum = infoViews.findViewById(R.id.et_exchange_mum);

        TextView tv_my_score = infoViews.findViewById(R.id.tv_my_score);
        RelativeLayout ll_ticket = infoViews.findViewById(R.id.rl_ticket);
        TextView tv_all_score = infoViews.findViewById(R.id.tv_all_score);
        TextView tv_level_discount = infoViews.findViewById(R.id.tv_level_discount);
        TextView tv_exchange = infoViews.findViewById(R.id.tv_exchange);
        TextView tv_before_score = infoViews.findViewById(R.id.tv_before_score);
        TextView tv_close = infoViews.findViewById(R.id.tv_close);

        String goodName = dataGood.getTitle();
        tv_type_name.setText(goodName);

        //个人积分
        tv_my_score.setText("" + user_info.getIntegral());
        dataGood.getApp_id();
        String money = dataGood.getMoney();
        if (money.indexOf(".") >= 0) {
            money.substring(0, money.indexOf("."));
        }
        //折扣
        double userScore = user_info.getDiscount();
        String goodsIntegral = dataGood.getIntegral();
        // The goods integral must be numeric text; it is the per-unit cost before discount.
        double intagral = Double.parseDouble(goodsIntegral);
        // The undiscounted total is shown struck through, next to the discounted total set below.
        tv_before_score.setText("" + intagral);
        //添加中划线
        tv_before_score.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //需要的积分=折扣*面值*0.1
        tv_all_score.setText("" + userScore * intagral * 0.1);
        String s = "";
        // discount is on a 10-point scale: 10 or more means full price, so level 2 with 10 shows
        // "V2会员无折扣", and level 3 with 8.5 shows "V3会员8.5折". With 8.5 and integral 200 the cost is
        // 8.5 * 200 * 0.1 = 170.0.
        if (user_info.getDiscount() >= 10) {
            s = "V" + user_info.getLevel() + "会员无折扣";
        } else {
            s = "V" + user_info.getLevel() + "会员" + user_info.getDiscount() + "折";
        }
        tv_level_discount.setText(s);

        tv_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = et_exchange_mum.getText().toString().trim();
                // Decrement floors at 1: "3" becomes "2", while "1" or blank becomes "1". Each
                // setText also fires the watcher below, so the totals follow.
                if (string != null && !"".equals(string) && Integer.parseInt(string) > 1) {
                    int i = Integer.parseInt(string) - 1;
                    et_exchange_mum.setText("" + i);
                } else {
                    et_exchange_mum.setText("1");
                }
            }
        });

        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = et_exchange_mum.getText().toString().trim();
                // Increment: any positive n becomes n + 1; blank, "0" or a negative value resets
                // to "1".
                if (string != null && !"".equals(string) && Integer.parseInt(string) > 0) {
                    int i = Integer.parseInt(string) + 1;
                    et_exchange_mum.setText("" + i);
                } else {
                    et_exchange_mum.setText("1");
                }
            }
        });

        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = et_exchange_mum.getText().toString().trim();
                if (string == null || "".equals(string)) {
                    ToastUtil.showToast(mContext, "请填写兑换数量");
                    return;
                }
                // The count must be at least 1; it is sent as the trimmed text, not as the parsed
                // number.
                if (Integer.parseInt(string) < 1) {
                    ToastUtil.showToast(mContext, "兑换张数至少为一张");
                    return;
                }
                // The dialog is passed along so it closes only when the exchange succeeds.
                intagralExchange(mContext, dataGood.getId(), string, dialog);
            }
        });

        et_exchange_mum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString().trim();
                if (string == null || "".equals(string)) {
                    return;
                }
                // Both totals scale with the count: integral 200 and count 3 give 600.0 struck
                // through and, with discount 8.5, 8.5 * 200 * 3 * 0.1 = 510.0. Blank text leaves
                // the last totals unchanged.
                tv_before_score.setText("" + intagral * Integer.parseInt(string));
                tv_all_score.setText("" + userScore * intagral * Integer.parseInt(string) * 0.1);
            }
        });

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 积分兑换交易券
     *
     * @param context
     */
    private static void intagralExchange(Context context, String id, String take_num, Dialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("amount", take_num);
            new TradeAction(context).getIntegralExchange(jsonObject, new BaseNetCallBack<ResStringModel>() {
                @Override
                public void onSuccess(ResStringModel resStringModel) {
                    // A positive ret counts as failure: the server message is shown and the dialog
                    // stays open. Any other ret closes it and notifies the shared listener with 0.
                    // onFailure does nothing, so a network error leaves no trace.
                    if (resStringModel.getRet() > 0) {
                        ToastUtil.showToast(context, resStringModel.getResponse().getMessage());
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (itemChildClicklistener != null) {
                            itemChildClicklistener.childClickListener(0);
                        }
                    }
                }

                @Override
                public void onFailure(String msg, NetBase.ErrorType _type, int _code) {

                }
            });

        } catch (Exception e) {
        }
    }


    /**
     * 行情波动提醒弹窗
     *
     * @param mContext
     */
    public static void marketWaveDialog(Context mContext, String richtext) {
        // A null string opens nothing. Otherwise richtext is parsed as JSON into MarketWaveModel.
        // Any Context is accepted here, because the width uses MATCH_PARENT instead of measuring
        // an Activity's display.
        if (richtext == null) {
            return;
        }
        MarketWaveModel noticeModel = GsonUtil.json2bean(richtext, MarketWaveModel.class);

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_market_wave_noti, null);

        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
        TextView tv_rise = (TextView) v.findViewById(R.id.tv_rise);
        TextView tv_date = (TextView) v.findViewById(R.id.tv_date);
        TextView ll_details = (TextView) v.findViewById(R.id.ll_details);
        TextView ll_hold = (TextView) v.findViewById(R.id.ll_hold);

        final Dialog dialog = new Dialog(mContext, R.style.pub_dialog);

        tv_title.setText(noticeModel.getTitle());
        tv_name.setText(noticeModel.getReminder().getPro_name());


        // Rise and percent are shown as given, e.g. "+1.2" and "0.5%" give "+1.2(0.5%)".
        tv_rise.setText(noticeModel.getReminder().getRise() + "(" + noticeModel.getReminder().getRise_percent() + ")");
        tv_price.setText(noticeModel.getReminder().getPrice());
        tv_date.setText(noticeModel.getReminder().getSend_time());

        ll_hold.setOnClickListener((view) -> {
            dialog.dismiss();
            // After dismissing, the hold button sends the "to_my_order_action" broadcast and then
            // calls clearTempActivityInBackStack on the application with MainActivity. The
            // application context must be a MyApplication, or the cast throws.
            mContext.sendBroadcast(new Intent("to_my_order_action"));
            ((MyApplication) mContext.getApplicationContext()).clearTempActivityInBackStack(MainActivity.class);
        });

        ll_details.setOnClickListener((view) -> {
            // The details button posts the product code with the tag "POST_BUS_K_VIEW"; only
            // subscribers registered for that tag on the default bus receive it.
            dialog.dismiss();
            //通过事件总线通知K线页面
            EventBus.getDefault().post(noticeModel.getReminder().getPro_code(), "POST_BUS_K_VIEW");
        });

        dialog.setContentView(v);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dailog_anim_enterorout_window_up);//添加动画
        dialog.show();
        // Sized after show(): full width and content height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The flags are assigned rather than combined, so FLAG_DIM_BEHIND replaces every other
        // flag on the window. The dim amount of 0.5 darkens what lies behind by half.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = (float) 0.5;
        window.setAttributes(params);

    }
}
