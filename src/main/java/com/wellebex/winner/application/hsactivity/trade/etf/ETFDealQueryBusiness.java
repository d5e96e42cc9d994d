/*
 * Business object for the ETF deal query page. onCreatePacket returns a new DealQueryRequest with
 * no fields set on each call, and the base class, built with the page, sends it. Packets other
 * than the reply are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.DealQueryRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

/**
 * 成交查询业务处理类
 */

public class ETFDealQueryBusiness extends
        AbstractTradeBusiness implements TradeBusinessCallback {
    public ETFDealQueryBusiness(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public FieldParser onCreatePacket() {
        return new DealQueryRequest();
    }

    @Override
    public void handleOtherEvent(Packet info) {

    }
}
