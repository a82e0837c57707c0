/*
 * Lists payment methods with an icon, title and description, and marks each row whose defaultX is
 * 1 as selected. The adapter also keeps a checked position, set either by setCheckedPosition or,
 * during binding, by any row whose defaultX is 1. It holds whichever of these happened last.
 */
package com.elvilix.operate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.cyneno.invest.R;
import com.elvilix.operate.model.RePaymentModel;
import com.elvilix.operate.net.base.XUtilsManager;

import java.util.ArrayList;

/**
 * 功能： 充值界面的列表
 */
public class PayTypeListAdapter extends CommonAdapter<RePaymentModel> {

    /**
     * Stays 0 until a row is bound with defaultX 1 or setCheckedPosition is called.
     */
    private int mCheckedPosition = 0;
    private BitmapUtils bitmapUtils;
    public PayTypeListAdapter(Context context) {
        super(context, new ArrayList<RePaymentModel>());
        // One image loader is fetched in the constructor and reused for every row's icon.
        this.bitmapUtils = XUtilsManager.getInstance(mContext).getBitmapUtils();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        view = convertView;
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_recharge_type, parent, false);
            holder.findViews(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setData(mDatas.get(position), position);
        return view;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    class ViewHolder {

        private RelativeLayout rlAll;
        private ImageView iv_image;
        private TextView tv_title, tv_describe;
        private ImageView cb_check;

        private void findViews(View view) {
            rlAll = (RelativeLayout) view.findViewById(R.id.rl_regharge);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_describe = (TextView) view.findViewById(R.id.tv_describe);
            cb_check = (ImageView) view.findViewById(R.id.cb_check);
        }

        private void setData(RePaymentModel model, int position) {
            bitmapUtils.display(iv_image, model.getIcon());
            tv_title.setText(model.getTitle());
            tv_describe.setText(model.getDesc());
            // The selected mark follows defaultX alone, and the stored index does not affect which
            // row is drawn selected.
            if (model.getDefaultX() == 1) {
                // Binding is where the default is picked up. For example, after
                // setCheckedPosition(2), rebinding a default row 0 sets the value back to 0.
                mCheckedPosition = position;
                cb_check.setSelected(true);
            } else {
                cb_check.setSelected(false);
            }
        }
    }

    public void setCheckedPosition(int position) {
        mCheckedPosition = position;
        notifyDataSetChanged();
    }

}
