/*
 * Click listener shared by every OTCUnderlineTabView title. It switches the pager to the tapped
 * index without animation and moves the underline through selectTab. Clicks before a pager is set
 * are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {

    final OTCUnderlineTabView tabView;

    TabClickListener(OTCUnderlineTabView oTCUnderlineTabView) {
        this.tabView = oTCUnderlineTabView;
    }

    @Override
    public void onClick(View v) {
        // The view must be a TextView whose tag is the Integer index set in setTitles.
        int tag = (Integer) ((TextView) v).getTag();
        if (this.tabView.viewPager != null) {
            this.tabView.viewPager.setCurrentItem(tag, false);
            this.tabView.selectTab(tag);
        }
    }
}
