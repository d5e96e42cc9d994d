/*
 * Handles taps on the quote guide's title tabs. It reports an analytics event for tabs 0, 3 and 4
 * when the talkigdata_enable config is "1". It then moves the pager to the tapped tab and records
 * the index the same way as the page listener.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.listener.TabClickListener;
import com.tendcloud.tenddata.TCAgent;

class QuoteGuideTabListener implements TabClickListener {
    final  QuoteFunctionGuideView view;

    QuoteGuideTabListener(QuoteFunctionGuideView quotefunctionguideview) {
        view = quotefunctionguideview;
    }

    @Override
    public void onTabClick(int i) {
        // The config value must be non-null here, or equals throws a NullPointerException.
        if (AppCore.getInstance().getConfigManager().getConfig("talkigdata_enable").equals("1")) {
            switch (i) {
                case 0: 
                    TCAgent.onEvent(view.titleBar.getContext(), "100018");
                    break;

                case 3:
                    TCAgent.onEvent(view.titleBar.getContext(), "100021");
                    break;
                    
                case 4:
                    TCAgent.onEvent(view.titleBar.getContext(), "100022");
                    break;
                default:
            	    break;
            }
        }
        // Changing the pager item also fires the pager's page listener, which moves the indicator
        // and switches the shown page.
        view.viewPager.setCurrentItem(i);
        if (view.bundle != null) {
            view.bundle.putInt("index", i);
        } else {
            view.currentIndex = i;
        }
    }
}
