package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.application.hsactivity.trade.base.action.EntrustViewAction;

/**
 * An entrust page's business that hears the form's actions and the replies to what it sent.
 */
public interface EntrustEventHandler {
	void onEntrustViewAction(EntrustViewAction action);

	void handleEvent(Packet packet);
}
