/*
 * TimerTask that requests ten rank-list rows, starting at row 0, for the activity's market, using
 * the activity's function id, flag and fields.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import java.util.TimerTask;

import com.wellebex.winner.network.TradeRequests;

class RefreshTimerTask extends TimerTask{
    StockDetailActivity activity;

    RefreshTimerTask(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // requestId is overwritten on every run, so NetworkHandler case 5009 accepts only the
        // reply to the newest request.
        activity.requestId = TradeRequests.requestRankList(activity.marketIndex, (short) 0, (short) 10,
                activity.requestFunctionId, activity.requestFlag, activity.requestFields, null,
                activity.handler);

    }
}
