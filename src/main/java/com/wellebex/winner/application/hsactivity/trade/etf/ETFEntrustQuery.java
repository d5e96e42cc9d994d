/*
 * Business object for the ETF entrust query page. onCreatePacket returns a new EntrustQueryRequest
 * with no fields set on each call, and the base class, built with the page, uses it. Other packet
 * events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.EntrustQueryRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class ETFEntrustQuery extends  AbstractTradeBusiness implements TradeBusinessCallback {
    public ETFEntrustQuery(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public FieldParser onCreatePacket() {
        return new EntrustQueryRequest();
    }

    @Override
    public void handleOtherEvent(Packet info) {

    }
}
