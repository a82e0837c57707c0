/*
 * Creates a new WiseRankPresenter, a new empty ArrayList of FollowWiseData, and a WiseRankAdapter
 * built over whatever list the caller passes in. The adapter's data therefore depends on which
 * list is supplied.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.presenter.WiseRankPresenter;
import com.cyneno.invest.mvp.ui.adapter.WiseRankAdapter;

import java.util.ArrayList;
import java.util.List;

public class WiseRankModule {

    public WiseRankPresenter providesWiseRankModule() {
        return new WiseRankPresenter();
    }


    public List<FollowWiseData> providesWiseData() {
        return new ArrayList<FollowWiseData>();
    }


    public WiseRankAdapter providesWisAdapter(List<FollowWiseData> list) {
        return new WiseRankAdapter(list);
    }
}
