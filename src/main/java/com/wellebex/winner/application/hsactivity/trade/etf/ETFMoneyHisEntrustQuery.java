/*
 * Builds money ETF history entrust queries. loadHistroy puts the given begin and end dates into a
 * new MoneyHisEntrustQueryRequest, and getGroup returns init_date as the group field name.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyHisEntrustQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeHistoryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class ETFMoneyHisEntrustQuery extends AbstractTradeBusiness implements TradeHistoryCallback {
    public ETFMoneyHisEntrustQuery(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public String getGroup() {
        return "init_date";
    }

    @Override
    public FieldParser loadHistroy(String beginDate, String endDate) {
        // The dates pass through as given, with no check of their format or order.
        MoneyHisEntrustQueryRequest packet = new MoneyHisEntrustQueryRequest();
        packet.setBeginDate(beginDate);
        packet.setEndDate(endDate);
        return packet;
    }
}
