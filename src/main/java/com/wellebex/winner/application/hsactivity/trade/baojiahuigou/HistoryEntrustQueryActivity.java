package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Bundle;

import com.wellebex.sdk.comm.packet.data.trade.history.HistoryEntrustQueryPacket;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;

public class HistoryEntrustQueryActivity extends TradeWithDateActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // activityId and functionId are set before super.onWellebexCreate so the base setup sees
        // them. The filter and the listener are replaced after it.
        activityId = "1-21-11-9";
        functionId = 7750;
        super.onWellebexCreate(savedInstanceState);
        queryFilter = null;
        resultHandler = new HistoryEntrustListener(this);
    }

    /** Shows the history rows that HistoryEntrustListener received. */
    void showHistory(FundListResponse rows) {
        saveQueryResult(rows);
        displayQueryResult(rows);
    }

    @Override
    protected boolean queryHistory() {
        showProgressDialog();
        // Both dates are sent exactly as shown in the date views; this method does no checking.
        String begionDate = beginDateView.getText().toString();
        String endDate = endDateView.getText().toString();
        HistoryEntrustQueryPacket request = new HistoryEntrustQueryPacket();
        request.setBeginDate(begionDate);
        request.setEndDate(endDate);
        TradeRequests.sendTradeQuery(request, resultHandler, true);
        return true;
    }
}
