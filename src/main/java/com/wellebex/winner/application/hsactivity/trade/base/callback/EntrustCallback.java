package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.application.hsactivity.trade.base.model.TradeStateEnum;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;

/**
 * An entrust page's business: its form, its first query, what a form change and the submit do,
 * the confirm text, the contract check, and the replies.
 */
public interface EntrustCallback {
	TradeEntrustMainView onCreateEntrustMain();

	FieldParser onListQuery();

	void onEntrustViewAction(TradeStateEnum action);

	void onSubmit();

	String getEntrustConfirmMsg();

	boolean checkEtcContract();

	void handleEvent(Packet packet);
}
