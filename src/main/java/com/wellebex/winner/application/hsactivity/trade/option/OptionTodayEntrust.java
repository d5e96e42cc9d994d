/*
 * Supplies a plain trade query of system 103, function 9012, for the today's orders page, and
 * answers any other reply by only closing the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;

/**
 * 当日委托 (menu 1-21-24-2-1): the option orders of today (function 9012 of system 103).
 */
public class OptionTodayEntrust extends AbstractTradeBusiness implements TradeBusinessCallback {

	public OptionTodayEntrust(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		// No fields are set on the query beyond its system and function.
		return new TradeQuery(103, 9012);
	}

	@Override
	public void handleOtherEvent(Packet event) {
		// Other replies carry nothing this page shows, so only the wait ends.
		getPage().dismissProgressDialog();
	}
}
