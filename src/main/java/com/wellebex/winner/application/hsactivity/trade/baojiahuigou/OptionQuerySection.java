/*
 * Business for a page whose query uses request 28427; other events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class OptionQuerySection extends AbstractTradeBusiness implements TradeBusinessCallback {

	public OptionQuerySection(AbstractTradePage page) {
		super(page);
	}

	@Override
	public void handleOtherEvent(Packet commPck) {
		
	}

	@Override
	public FieldParser onCreatePacket() {
		return new FieldParser(103, 28427);
	}
}
