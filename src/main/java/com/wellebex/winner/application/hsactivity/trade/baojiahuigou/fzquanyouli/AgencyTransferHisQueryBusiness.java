/*
 * Supplies the history page with a fresh TransferQuery, which the inherited loadHistroy stamps
 * with begin_date and end_date before it is sent, and names init_date as the field that groups the
 * reply rows.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.sdk.net.app.packet.trade.transfer.TransferQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.HistoryCallback;

/**
 * 泉银通历史查询 (1-21-11-14): the transfers (420) between two dates, grouped by their date.
 */
public class AgencyTransferHisQueryBusiness extends AbstractTradeBusiness implements HistoryCallback {

	/**
	 * The base class keeps the page, and getHandler hands back its tradeHandler for the replies.
	 */
	public AgencyTransferHisQueryBusiness(AbstractTradePage page) {
		super(page);
	}

	@Override
	public FieldParser onCreatePacket() {
		// A new packet on each call, so every history load sets its dates on its own query.
		return new TransferQuery();
	}

	@Override
	public String getGroup() {
		return "init_date";
	}

	/**
	 * Packets other than the list reply are ignored.
	 */
	@Override
	public void handleOtherEvent(Packet packet) {
	}
}
