/*
 * Keeps the home screen's tab bar in step with swipes and refreshes the page that comes into view:
 * page 0 reloads the held plans, and any other index reloads the list of funds open for
 * investment.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.support.v4.view.ViewPager;

class FundFixedInvestPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final FundFixedInvestActivity activity;
    
    FundFixedInvestPageChangeListener(FundFixedInvestActivity fundFixedInvestActivity) {
        this.activity = fundFixedInvestActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.topBar.setSelection(position);
        if (position == 0)
            activity.investPage.loadData();
        else
            activity.uninvestPage.reloadPage();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
