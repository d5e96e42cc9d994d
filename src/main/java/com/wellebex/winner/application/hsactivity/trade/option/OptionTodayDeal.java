/*
 * Supplies a plain trade query of system 103, function 9013, for the today's deals page, and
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
 * 当日成交 (menu 1-21-24-2-2): the option deals of today (function 9013 of system 103).
 */
public class OptionTodayDeal extends AbstractTradeBusiness implements TradeBusinessCallback {

	public OptionTodayDeal(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		// No fields are set on the query beyond its system and function.
		return new TradeQuery(103, 9013);
	}

	@Override
	public void handleOtherEvent(Packet event) {
		// Other replies carry nothing this page shows, so only the wait ends.
		getPage().dismissProgressDialog();
	}
}
