/*
 * Page-change callback that asks for K-line data for the new page, passing 240 when the chart is
 * expanded and 90 otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.base.callback.ActivityCallback;

class KlineLoadListener implements ActivityCallback {
    final /* synthetic */ KlineViewMain view;

    KlineLoadListener(KlineViewMain view) {
        this.view = view;
    }

    @Override
    public void onPageChanged(int page) {
        // Page changes that arrive before the view is initialized send no request at all.
        if (this.view.initialized) {
            if (this.view.isExpanded) {
                KlineViewMain.requestKline(this.view, page, (short) 240);
            } else {
                KlineViewMain.requestKline(this.view, page, (short) 90);
            }
        }
    }
}
