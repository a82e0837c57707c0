/*
 * Holds the pending and history hang-order lists and switches between them with a radio group,
 * resuming whichever list is selected. It registers itself as the pending list's tab listener and
 * passes only the bundle-based showCreateOrderDialog on to its own listener. Its other listener
 * callbacks do nothing.
 */
package com.elvilix.operate.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cyneno.invest.R;
import com.elvilix.operate.listener.HangEditCloseListener;
import com.elvilix.operate.model.LatestProPriceBean;
import com.elvilix.operate.model.ProGroupBean;
import com.elvilix.operate.model.ResAccountBean;

import java.util.Map;

/**
 * @des : 挂单
 */
public class HangOrderView extends MyTabView implements RadioGroup.OnCheckedChangeListener, MyTabView.MyTabViewListener {

    private Context mContext;

    private View mView;

    private RadioButton rb_hanging;

    private RadioButton rb_history;

    private RadioGroup rg_group;

    private HangIngListView view_hang_ing;
    private HangHistoryListView view_hang_history;

    public HangOrderView(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.fragment_hang_view, this, true);

        rb_hanging = (RadioButton)mView.findViewById(R.id.rb_hanging);
        rb_history = (RadioButton)mView.findViewById(R.id.rb_history);

        rg_group = (RadioGroup)mView.findViewById(R.id.rg_group);
        view_hang_ing = (HangIngListView)mView.findViewById(R.id.view_hang_ing);
        view_hang_history = (HangHistoryListView)mView.findViewById(R.id.view_hang_history);

        rg_group.setOnCheckedChangeListener(this);
        view_hang_ing.setTabViewListener(this);
    }

    /**
     * Always false, so the pending list's "dialog showing" checks pass at this level, and the real
     * check runs against the outer listener in showCreateOrderDialog(Bundle, ...). For the same
     * reason the pending list never forwards prices through dialogSetPrice here.
     */
    @Override
    public boolean dialogIsShowing() {
        return false;
    }

    @Override
    public void showCreateOrderDialog(int tradetype, ProGroupBean bean, ResAccountBean accountBean) {

    }

    @Override
    public void showCreateOrderDialog(int tradetype, ProGroupBean bean, ResAccountBean accountBean, CreateOrderDialog.CreateOrderDialogListener listener) {

    }

    @Override
    public void onClickKline(Bundle bundle) {

    }

    @Override
    public void onClickOrderDetail(Bundle bundle) {

    }

    @Override
    public void showCreateOrderDialog(Bundle bundle, HangEditCloseListener hangEditCloseListener) {
        if (myTabViewListener != null) {
            if (!myTabViewListener.dialogIsShowing()) {
                myTabViewListener.showCreateOrderDialog(bundle,hangEditCloseListener);
            }
        }
    }

    @Override
    public void dialogSetPrice(Map<String, LatestProPriceBean> map) {

    }

    @Override
    public void dialogAccountInfo() {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Both lists are hidden first so that only the selected one ends up visible; the pending
        // list loads only while it is visible.
        view_hang_ing.setVisibility(GONE);
        view_hang_history.setVisibility(GONE);

        switch (checkedId) {
            case R.id.rb_hanging:
                view_hang_ing.setVisibility(VISIBLE);
                view_hang_ing.onResume();
                break;
            case R.id.rb_history:
                view_hang_history.setVisibility(VISIBLE);
                view_hang_history.onResume();
                break;
        }
    }

    @Override
    public void onResume() {
        // setChecked fires onCheckedChanged only when the button was not already checked, so the
        // explicit resume below makes the pending list reload either way. The selection is reset
        // even while this view is hidden.
        rb_hanging.setChecked(true);
        if (this.getVisibility() == View.GONE) {
            return;
        }
        view_hang_ing.setVisibility(VISIBLE);
        view_hang_ing.onResume();
    }
}
