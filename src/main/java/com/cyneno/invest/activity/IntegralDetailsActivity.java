/*
 * Shows a paged list of points records, filtered by a type tab (earned "1" or the other "-1") and
 * optionally by a year-month, fetched through TradeAction. The fields page, selectType and
 * selectDate hold the current query. The tab listener, the date picker and both pull-to-refresh
 * callbacks update them and call getIntegralDetails, which posts them as JSON. Its callback either
 * replaces the list (page 1) or appends to it, rebuilds the adapter and ends the refresh animation
 * through completeRefresh, while a failed fetch rolls page back by one.
 */
package com.cyneno.invest.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.BaseActivity;
import com.elvilix.operate.adapter.IntegralDetailsAdapter;
import com.elvilix.operate.model.IntegralDetailsModel;
import com.elvilix.operate.net.api.TradeAction;
import com.elvilix.operate.net.base.BaseNetCallBack;
import com.elvilix.operate.net.base.NetBase;
import com.elvilix.operate.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分明细界面
 */
public class IntegralDetailsActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, RadioGroup.OnCheckedChangeListener {
    private PullToRefreshListView lv_details;
    private TextView tv_integral;
    private TextView tv_date;
    private RelativeLayout rl_no_order;
    private RelativeLayout ll_root;
    private RadioGroup rg_integral;
    private RelativeLayout rl_date;

    private TimePickerView pvTime;
    private TimePickerView pvCustomTime;
    /**
     * 1-based page number sent with every request; reset to 1 by a new tab, a new month or a
     * pull-down, and raised by a pull-up.
     */
    private int page = 1;
    private int page_size = 20;
    //列表
    List<IntegralDetailsModel.ResponseBean.DataBean.ListBean> list = new ArrayList<>();
    private IntegralDetailsAdapter adapter;
    /**
     * Type sent as "type": "1" for the earned tab and "-1" for the other; overwritten from the
     * launching intent in findViews.
     */
    private String selectType = "1";
    /**
     * Stays null until a month is picked, and JSONObject.put drops a key whose value is null, so
     * until then refreshes omit year_month, while the first request sends an empty string.
     */
    private String selectDate;

    @Override
    protected int setContentView() {
        return R.layout.activity_integral_details;
    }

    @Override
    protected void findViews() {
        lv_details = (PullToRefreshListView) findViewById(R.id.lv_details);
        //设置上拉下拉标题
        ILoadingLayout proxy = lv_details.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("加载更多");
        proxy.setReleaseLabel("放开加载更多");

        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_integral = (TextView) findViewById(R.id.tv_integral);

        rl_no_order = (RelativeLayout) findViewById(R.id.rl_no_order);
        ll_root = (RelativeLayout) findViewById(R.id.ll_root);
        rg_integral = (RadioGroup) findViewById(R.id.rg_integral);
        rl_date = (RelativeLayout) findViewById(R.id.rl_date);
        //获取当前日期
        Date date = new Date();
        // The header shows the current month, but selectDate stays unset, so the first request is
        // not limited to this month.
        tv_date.setText(DateUtil.getYear(date) + "年" + DateUtil.getMouth(date) + "月");
        selectType = getIntent().getStringExtra("type");
        String integral = getIntent().getStringExtra("integral");
        tv_integral.setText(integral);
        // Any type extra other than "1", including a missing one, checks the second tab, yet the
        // initial request still sends the raw extra.
        if ("1".equals(selectType)) {
            // If the checked-change listener were already registered at this point, this check
            // would fire onCheckedChanged and send a second request.
            rg_integral.check(R.id.rb_integral_get);
        } else {
            rg_integral.check(R.id.rb_integral_change);
        }
        getIntegralDetails("", selectType);
    }

    @Override
    protected void setListensers() {
        rl_date.setOnClickListener(this);
        lv_details.setOnRefreshListener(this);
        rg_integral.setOnCheckedChangeListener(this);
    }

    /**
     * 选择日期点击
     */
    private void showDateDialog() {
        //时间选择器
        int startColor = getResources().getColor(R.color.red_text);
        int textSize = 20;
        // Rebuilt on every tap of the date row; choosing a month stores it, resets paging to page
        // 1 and reloads for the current type.
        com.bigkoo.pickerview.builder.TimePickerBuilder pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectDate = DateUtil.getYearMouth(date);
                tv_date.setText(DateUtil.getYear(date) + "年" + DateUtil.getMouth(date) + "月");
                page = 1;
                getIntegralDetails(selectDate, selectType);
            }
        });
        //年月日时分秒的显示与否
        pvTime.setType(new boolean[]{true, true, false, false, false, false});
        //设置字体大小
        pvTime.setContentTextSize(textSize);
        pvTime.setSubmitColor(startColor);
        pvTime.isCenterLabel(true);
        pvTime.setCancelColor(startColor);
        pvTime.setTextColorCenter(startColor);
        // Attached to ll_root, and with isDialog(false) the picker is drawn inside this layout
        // rather than in a separate dialog.
        pvTime.setDecorView(ll_root);
        pvTime.setLabel("", "", null, null, null, null);
        pvTime.isDialog(false);
        IntegralDetailsActivity.this.pvTime = pvTime.build();
        IntegralDetailsActivity.this.pvTime.show(tv_date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                showDateDialog();
                break;
        }
    }

    private Handler mHandler = new Handler();

    /**
     * Ends the pull animation one second after a response, and only while a pull gesture is in
     * progress; loads started by a tab or the picker have nothing to complete.
     */
    private void completeRefresh() {
        if (lv_details.isRefreshing()) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    lv_details.onRefreshComplete();
                }
            }, 1000);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        page = 1;
        getIntegralDetails(selectDate, selectType);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advanced before the request; onFailure steps it back if the request fails.
        page++;
        getIntegralDetails(selectDate, selectType);
    }

    /**
     * 获取积分明细
     *
     * @param date
     */
    private void getIntegralDetails(String date, String type) {
        JSONObject object = new JSONObject();
        try {
            object.put("year_month", date);
            object.put("type", type);
            // page and page_size go out as strings, so page 3 with size 20 is sent as "3" and
            // "20".
            object.put("page", page + "");
            object.put("page_size", page_size + "");
            new TradeAction(this).getIntegralDetails(object, new BaseNetCallBack<IntegralDetailsModel>() {
                @Override
                public void onFailure(String msgInfo, NetBase.ErrorType type, int status) {
                    // Only a pull-up leaves page above 1; step back to the last page actually loaded.
                    if (page > 1) {
                        page--;
                    }
                    completeRefresh();
                }

                @Override
                public void onSuccess(IntegralDetailsModel data) {
                    // A null data block on page 1 shows the empty view; on a later page the shown
                    // list stays as it is.
                    if (data.getResponse().getData() != null) {
                        rl_no_order.setVisibility(View.GONE);
                        lv_details.setVisibility(View.VISIBLE);
                        lv_details.setMode(PullToRefreshBase.Mode.BOTH);
                        List<IntegralDetailsModel.ResponseBean.DataBean.ListBean> mList = data.getResponse().getData().getList();
                        if (page == 1) {
                            // Page 1 adopts the returned list object itself, so later pages are
                            // appended into that same list.
                            list = mList;
                        } else {
                            list.addAll(mList);
                        }
                        // The adapter is recreated on every response, which resets the scroll; the
                        // first visible row is read first and restored for appended pages, so a
                        // reader at row 15 stays at row 15 when page 2 arrives.
                        int firstVisible = lv_details.getRefreshableView().getFirstVisiblePosition();
                        adapter = new IntegralDetailsAdapter(IntegralDetailsActivity.this, list);
                        lv_details.setAdapter(adapter);
                        if (page > 1) {
                            lv_details.getRefreshableView().setSelection(firstVisible);
                        }
                    } else {
                        if (page == 1) {
                            rl_no_order.setVisibility(View.VISIBLE);
                            lv_details.setVisibility(View.GONE);
                        }
                    }
                    completeRefresh();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击切换积分类型
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checked id other than the two tabs leaves the type empty.
        String type = "";
        switch (checkedId) {
            case R.id.rb_integral_get:
                type = "1";
                break;
            case R.id.rb_integral_change:
                type = "-1";
                break;
        }
        selectType = type;
        // Switching tabs starts again from page 1 but keeps any chosen month.
        page = 1;
        getIntegralDetails(selectDate, selectType);
    }
}
