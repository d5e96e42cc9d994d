/*
 * Business object for the money ETF deal query page. onCreatePacket returns a new
 * MoneyDealQueryRequest with query type "1" on each call, and the base class, built with the page,
 * uses it. Other packet events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyDealQueryRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class ETFMoneyDealQueryBusiness extends AbstractTradeBusiness implements
        TradeBusinessCallback {
    public ETFMoneyDealQueryBusiness(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public FieldParser onCreatePacket() {
        MoneyDealQueryRequest packet = new MoneyDealQueryRequest();
        // Query type is the only field set here; the other fields keep the request's defaults.
        packet.setQueryType("1");
        return packet;
    }

    @Override
    public void handleOtherEvent(Packet info) {

    }
}
