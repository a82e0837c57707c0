/*
 * Builds RecyclerView layout helpers bound to one Activity: a vertical LinearLayoutManager, a
 * horizontal one, and a HoriItemDecoration. The Activity must be supplied when the module is
 * constructed, because every provider method reads the stored context.
 */
package com.cyneno.invest.di.module;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.cyneno.invest.custom.HoriItemDecoration;
import com.elvilix.operate.utils.DisplayUtil;

public class LayoutManagerModule {

    /**
     * Holds the Activity itself, so the module keeps that Activity reachable for as long as the
     * module is referenced.
     */
    Context context;
    public LayoutManagerModule(Activity activity){
        this.context = activity;
    }

    public LinearLayoutManager providesLinearLayoutManager(){
        // The single-argument constructor gives a vertical, non-reversed layout.
        return new LinearLayoutManager(context);
    }

    public LinearLayoutManager providesHorizontalLinearLayoutManager(){
        // Passing false means no reverse layout, so the first item is placed at the start edge and
        // later items follow it.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
    }

    public HoriItemDecoration providesHoriItemDecoration(){
        // HoriItemDecoration receives the value that DisplayUtil.dip2px returns for 10.0F and this
        // context.
        return new HoriItemDecoration(DisplayUtil.dip2px(context,10.0F));
    }
}
