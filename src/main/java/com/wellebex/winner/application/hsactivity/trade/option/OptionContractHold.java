/*
 * Supplies the option holding query for the contract holdings page with an empty code filter, and
 * answers any other reply by only closing the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.option.OptionHoldingQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.TradeBusinessCallback;

/**
 * 合约持仓 (menu 1-21-24-2-3): the option contracts held, all codes (OptionHoldingQuery).
 */
public class OptionContractHold extends AbstractTradeBusiness implements TradeBusinessCallback {

	public OptionContractHold(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		OptionHoldingQuery query = new OptionHoldingQuery();
		// An empty code keeps the query from narrowing to a single contract.
		query.setOptionCode("");
		return query;
	}

	@Override
	public void handleOtherEvent(Packet event) {
		// Other replies carry nothing this page shows, so only the wait ends.
		getPage().dismissProgressDialog();
	}
}
