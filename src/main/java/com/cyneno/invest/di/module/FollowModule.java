/*
 * Supplies the follow screen's objects: a new FollowPresenter, two adapters that each wrap a
 * caller-supplied list, and a new empty list for each element type. The two list methods supply
 * the inputs that the two adapter methods take, one for FollowData and one for FollowWiseData.
 */
package com.cyneno.invest.di.module;

import com.cyneno.invest.mvp.entity.FollowData;
import com.cyneno.invest.mvp.entity.FollowWiseData;
import com.cyneno.invest.mvp.presenter.FollowPresenter;
import com.cyneno.invest.mvp.ui.adapter.FollowAdapter;
import com.cyneno.invest.mvp.ui.adapter.FollowWiseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FollowModule {

    public FollowPresenter providesFollowModule() {
        return new FollowPresenter();
    }

    /**
     * The adapter keeps a reference to the given list, so callers that later change this list
     * affect what the adapter sees.
     */
    public FollowAdapter providesFollowAdapter(List<FollowData> list2) {
        return new FollowAdapter(list2);
    }

    /**
     * Takes FollowWiseData items, separate from the FollowData list used by providesFollowAdapter.
     */
    public FollowWiseAdapter providesWisAdapter(List<FollowWiseData> list) {
        return new FollowWiseAdapter(list);
    }

    public List<FollowData> providesFollowData() {
        return new ArrayList<>();
    }

    public List<FollowWiseData> providesWiseData() {
        return new ArrayList<>();
    }
}
