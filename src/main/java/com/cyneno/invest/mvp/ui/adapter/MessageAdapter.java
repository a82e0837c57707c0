/*
 * Holds a list of strings shown with the message item layout; convert binds nothing, so each row
 * shows the layout as inflated.
 */
package com.cyneno.invest.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.cyneno.invest.R;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context mContext;

    public MessageAdapter(Context context, List<String> data) {
        super(R.layout.item_message, data);
        mContext = context;

    }


    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }


}
