/*
 * Business object for the money ETF entrust query page. onCreatePacket returns a new
 * MoneyEntrustQueryRequest with query type "0" and flag "1" on each call. Other packet events are
 * ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.comm.packet.base.trade.etf.MoneyEntrustQueryRequest;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class ETFMoneyEntrustQuery extends AbstractTradeBusiness implements TradeBusinessCallback {
    public ETFMoneyEntrustQuery(AbstractTradePage tradePage) {
        super(tradePage);
    }

    @Override
    public FieldParser onCreatePacket() {
        MoneyEntrustQueryRequest packet = new MoneyEntrustQueryRequest();
        // This differs from MoneySSCCActivity's load, which sends query type "1" with the same
        // flag "1".
        packet.setQueryType("0");
        packet.setQueryFlag("1");
        return packet;
    }


    @Override
    public void handleOtherEvent(Packet info) {

    }

}
