/*
 * Pre-draw listener that finishes OTCUnderlineTabView setup once the views are measured. Once the
 * underline is measured, it unregisters itself and sets itemWidth. It then walks the tab row to
 * fill tabCenters, marks the view laid out, and reapplies currentIndex so the underline and
 * colours reflect any earlier selectTab.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

class UnderlinePreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final OTCUnderlineTabView tabView;

    UnderlinePreDrawListener(OTCUnderlineTabView oTCUnderlineTabView) {
        this.tabView = oTCUnderlineTabView;
    }

    // Waits until the underline has a width, then computes the tab positions and selects the current tab.
    @Override
    public boolean onPreDraw() {
        if (this.tabView.underlineView != null) {
            if (this.tabView.underlineView.getWidth() == 0) {
                // Returning true lets this frame draw while the listener stays registered, so it
                // runs again on the next pass.
                return true;
            }
            this.tabView.getViewTreeObserver().removeOnPreDrawListener(this);
            // Fixed at half the screen width whatever the title count, for example 540 on a
            // 1080-pixel screen.
            this.tabView.itemWidth = AbstractTradeActivity.screenWidth / 2;
        }
        int childCount = this.tabView.tabLayout.getChildCount();
        int offset = 0;
        // Children alternate title and spacer, so an even index divided by 2 gives the title slot,
        // and odd indexes (spacers) only add their width to offset.
        for (int index = 0; index < childCount; index++) {
            View v = this.tabView.tabLayout.getChildAt(index);
            if (index == 0) {
                offset = v.getWidth() - this.tabView.tabCenters[index];
            } else if (index % 2 == 1) {
                offset += v.getWidth();
            } else if (index == childCount - 1) {
                this.tabView.tabCenters[index / 2] = v.getWidth() + offset - this.tabView.tabCenters[index / 2];
            } else {
                int width = v.getWidth() / 2;
                this.tabView.tabCenters[index / 2] = offset + width;
                offset = width;
            }
        }
        this.tabView.laidOut = true;
        this.tabView.selectTab(this.tabView.currentIndex);
        // Returning false cancels this draw pass, so the next pass draws with the updated
        // underline.
        return false;
    }
}
