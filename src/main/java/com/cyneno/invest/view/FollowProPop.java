/*
 * Shows the application's product groups as a grid of names inside a partly shaded popup and
 * reports the code of the product that is tapped. onCreate reads the group list from
 * MyApplication, copies each name into list for FollowProPopAdapter, and registers the popup as
 * the click listener. onItemClick closes the popup and passes the code at the same index to the
 * OnItemClick set through setOnselect. list and listPro stay index-aligned because list is filled
 * in the order of listPro.
 */
package com.cyneno.invest.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.cyneno.invest.R;
import com.cyneno.invest.app.base.MyApplication;
import com.elvilix.operate.model.ProGroupBean;

import java.util.ArrayList;
import java.util.List;

public class FollowProPop extends PartShadowPopupView implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Names shown by the grid; position i here is the group at position i in listPro.
     */
    private List<String> list=new ArrayList<>();
    private RecyclerView recycle_view;
    private FollowProPopAdapter adapter;
    private OnItemClick itemClick;
    Context mContext;
    private List<ProGroupBean> listPro;
    public FollowProPop(Context context) {
        super(context);
        mContext=context;

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_follow_pro;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        listPro = ((MyApplication) mContext.getApplicationContext()).getProGroupList();
        for (ProGroupBean groupBean : listPro) {
            list.add(groupBean.getPro_name());
        }
        recycle_view=findViewById(R.id.recycle_view);
        // Four columns, so for example the sixth name lands in the second row, second column.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,4);
        recycle_view.setLayoutManager(layoutManager);
        adapter=new FollowProPopAdapter(list);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup closes before the callback runs, and with no listener set a tap only closes
        // it.
        dismiss();
        if(itemClick!=null){
            itemClick.onClick(listPro.get(position).getPro_code());
        }
    }

    class FollowProPopAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public FollowProPopAdapter(List<String> data) {
            super(R.layout.item_follow_select_pro, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name,item);
        }
    }

    public void setOnselect(OnItemClick itemlick){
        this.itemClick=itemlick;
    }

    public interface OnItemClick{
        void onClick(String proCode);
    }

}
