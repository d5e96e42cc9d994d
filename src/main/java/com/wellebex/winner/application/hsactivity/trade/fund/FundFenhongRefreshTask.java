/*
 * Runnable that refreshes the FundFenhongActivity's tradeTitleList with a FundListResponse
 * captured at construction. When run, it calls clearData before setData.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;

class FundFenhongRefreshTask implements Runnable {

    final FundFenhongActivity activity;
    final FundListResponse      response;

    FundFenhongRefreshTask(FundFenhongActivity activity, FundListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        activity.tradeTitleList.clearData();
        activity.tradeTitleList.setData(response);
    }
}
