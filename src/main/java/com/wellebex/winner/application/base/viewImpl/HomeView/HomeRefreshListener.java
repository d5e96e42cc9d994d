/*
 * On a pull-to-refresh, refreshes the home components at once, then 700 ms later sends message 825
 * so HomeConfigHandler closes the refresh indicator.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HomeConfigView owner;

    HomeRefreshListener(HomeConfigView view) {
        owner = view;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ScrollView> beanRefreshView) {
        owner.refreshComponents();
        owner.handler.sendEmptyMessageDelayed(825, 700L);
    }
}
