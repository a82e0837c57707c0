/*
 * Supplies the main screen's objects to the dependency graph: five tab fragments, an empty
 * fragment list, a presenter and a broadcast filter. The list provider's result is passed back
 * into providesFragmentList, which fills that list with the fragments in a fixed order. Each
 * factory class in this package calls one method here and rejects a null result.
 */
package com.cyneno.invest.di.module;

import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.cyneno.invest.app.base.AScope;
import com.cyneno.invest.mvp.presenter.MainPresenter;
import com.cyneno.invest.mvp.ui.fragment.FollowFragment;
import com.cyneno.invest.mvp.ui.fragment.HomeFragment;
import com.cyneno.invest.mvp.ui.fragment.MarketKFragment;
import com.cyneno.invest.mvp.ui.fragment.MineFragment;
import com.cyneno.invest.mvp.ui.fragment.TradeFragment;

import java.util.ArrayList;

public class MainModule {

    /**
     * Fills the list only while it is empty. If the same list is handed in again, it is returned
     * unchanged and the new fragment arguments are ignored, so five more are never appended.
     * Insertion order sets each position: home 0, market 1, trade 2, follow 3, mine 4.
     */
    ArrayList<Fragment> providesFragmentList(ArrayList<Fragment> list, HomeFragment homeFragment,
                                             MarketKFragment marketKFragment,
                                             TradeFragment tradeFragment,
                                             FollowFragment followFragment,
                                             MineFragment mineFragment) {
        if (list.isEmpty()) {
            list.add(homeFragment);
            list.add(marketKFragment);
            list.add(tradeFragment);
            list.add(followFragment);
            list.add(mineFragment);
        }
        return list;
    }

    @AScope
    FollowFragment providesFollowFragment() {
        return new FollowFragment();
    }

    @AScope
    HomeFragment providesHomeFragment() {
        return new HomeFragment();
    }

    public IntentFilter providesIntentFilter() {
        // The filter matches twelve broadcast actions in all: the first is given to the
        // constructor here and the other eleven are added below.
        IntentFilter filter = new IntentFilter("go_to_trade_action");
        filter.addAction("to_my_order_action");
        filter.addAction("go_to_live_action");
        filter.addAction("go_to_live_action_mall");
        filter.addAction("go_to_market_action");
        filter.addAction("to_order_hang_action");
        filter.addAction("guide_novice_ticket_action");
        filter.addAction("tcp_price_change_action");
        filter.addAction("login_updata_action");
        filter.addAction("logout_updata_action");
        filter.addAction("web_go_to_trade_action");
        filter.addAction("web_go_to_mine_action");
        // Returns a copy built from the filter, carrying the same twelve actions.
        return new IntentFilter(filter);
    }

    @AScope
    ArrayList<Fragment> providesList() {
        return new ArrayList<>();
    }

    public MainPresenter providesMainPresent() {
        return new MainPresenter();
    }

    @AScope
    MarketKFragment providesMarketKFragment() {
        return new MarketKFragment();
    }

    @AScope
    MineFragment providesMineFragment() {
        return new MineFragment();
    }

    @AScope
    TradeFragment providesTradeFragment() {
        return new TradeFragment();
    }
}
