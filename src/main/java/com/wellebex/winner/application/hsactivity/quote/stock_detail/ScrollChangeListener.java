/*
 * Switches the title area between header text and status and time text as the page scrolls past
 * the head view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

class ScrollChangeListener implements OnScrollChangedListener{
    StockDetailActivity activity;
    ScrollChangeListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Once the top offset exceeds the head view's height (for example, t = 301 with a height
        // of 300), the title shows header text and follows changes through ScrollTitleCallback.
        // Scrolling back removes the callback and restores the status and time.
        if (t > activity.headView.getMeasuredHeight()) {
            activity.statusText.setText(activity.headView.getHeaderText());
            activity.timeText.setVisibility(View.GONE);
            activity.headView.setTitleCallback(new ScrollTitleCallback(this));
        } else {
            activity.headView.setTitleCallback(null);
            activity.statusText.setText(activity.statusString);
            activity.timeText.setVisibility(View.VISIBLE);
            activity.timeText.setText(activity.timeString);
        }
    }
}
