/*
 * Supplies the option code query for the code list page with an empty code filter, and answers any
 * other reply by only closing the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.option.OptionCodeQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;

/**
 * 代码查询 (menu 1-21-24-2-6): the option codes that may be traded, all codes (OptionCodeQuery).
 */
public class OptionCode extends AbstractTradeBusiness implements TradeBusinessCallback {

	public OptionCode(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		OptionCodeQuery query = new OptionCodeQuery();
		// An empty code keeps the query from narrowing to a single option.
		query.setOptionCode("");
		return query;
	}

	@Override
	public void handleOtherEvent(Packet event) {
		// Other replies carry nothing this page shows, so only the wait ends.
		getPage().dismissProgressDialog();
	}
}
