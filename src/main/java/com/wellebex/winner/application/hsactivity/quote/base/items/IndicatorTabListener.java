/*
 * Passes each tab change to KlineSettingView.selectIndicator, which subtracts one from the index
 * before reading the indicator list.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import com.wellebex.winner.application.widget.OnTabChangeListener;

class IndicatorTabListener implements OnTabChangeListener {

    final KlineSettingView settingView;

    IndicatorTabListener(KlineSettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public void onTabChanged(int tabIndex) {
        settingView.selectIndicator(tabIndex);
    }
}
