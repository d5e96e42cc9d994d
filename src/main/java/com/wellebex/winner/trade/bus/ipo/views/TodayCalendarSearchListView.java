/*
 * Reuses today's list but swaps in its own row listener. It replaces the HTTP request with a trade
 * request built by sendSearchRequest, and that request's reply goes to searchHandler rather than
 * to the inherited callback.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.os.Handler;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trade.views.listview.TitleConfig;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;

public class TodayCalendarSearchListView extends TodayCalendarListView {

    @Override
    protected void setupList() {
        adapter = new TitleListAdapter(getContext());
        adapter.setItemListener(new TodayCalendarSearchItemClickListener(this));
        adapter.setConfig(new TitleConfig("申购代码", null, "发行价", null, "申购日期", null, null, null));
        titleList.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        sendSearchRequest();
    }

    public void sendSearchRequest() {
        // Starts at 103 and becomes 112 only when a session exists and its account type is 3.
        // Account type 1, any other type, or no session keeps 103.
        int settle_type = 103;
        if (AppCore.getInstance().getStockDataManager().getCurrentSession() != null) {
            int market =
                    AppCore.getInstance().getStockDataManager().getCurrentSession().getAccount().getAccountType();
            if (market != 1) {
                if (market == 3) {
                    settle_type = 112;
                }
            }
        }
        // The second FieldParser argument is fixed at 107 whatever the account type.
        TradeRequests.sendRequestNoCheck(new FieldParser(settle_type, 107), searchHandler);
    }

    Handler searchHandler;

    protected TodayCalendarSearchListView() {
        super(null);
    }
}
