package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;

/**
 * A table page's business: the query its list shows, and the replies the page leaves to it.
 */
public interface TradeBusinessCallback {
	FieldParser onCreatePacket();

	void handleOtherEvent(Packet packet);
}
