/*
 * Builds ETF history entrust queries for a history page. loadHistroy puts the given begin and end
 * dates into a new HisEntrustQueryRequest. getGroup returns the field name init_date as the page's
 * group key.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.HisEntrustQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeHistoryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

/**
 * 发送历史委托请求
 */

public class ETFHisEntrustQuery extends AbstractTradeBusiness implements TradeHistoryCallback {
    public ETFHisEntrustQuery(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public String getGroup() {
        return "init_date";
    }

    @Override
    public FieldParser loadHistroy(String beginDate, String endDate) {
        // The dates pass through as given, with no check of their format or order.
        HisEntrustQueryRequest packet = new HisEntrustQueryRequest();
        packet.setBeginDate(beginDate);
        packet.setEndDate(endDate);
        return packet;
    }
}
