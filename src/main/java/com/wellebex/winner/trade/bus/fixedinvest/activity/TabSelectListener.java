/*
 * Moves the home screen's pager to the tapped tab, using the checked id directly as the page
 * index, so tab order must match page order.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.widget.RadioGroup;

import com.wellebex.winner.application.hsactivity.info.item.RadioGroupCheckListener;

class TabSelectListener implements RadioGroupCheckListener {
    
    final FundFixedInvestActivity activity;
    
    TabSelectListener(FundFixedInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.viewPager.setCurrentItem(checkedId);
    }
}
