/*
 * Carries a fund info reply so that showFundInfo on the entrust view can run later as a Runnable.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import com.wellebex.sdk.common.biz.data.trade.fund.FundInfoResponse;

class EntrustResultRunnable implements Runnable {

    final FundFixedInvestEntrustView entrustView;
    final FundInfoResponse reply;

    EntrustResultRunnable(FundFixedInvestEntrustView view, FundInfoResponse packet) {
        entrustView = view;
        reply = packet;
    }

    @Override
    public void run() {
        entrustView.showFundInfo(reply);
    }
}
