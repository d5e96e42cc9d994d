package com.wellebex.winner.application.base.viewImpl;

import com.wellebex.quote.snapshot.PushMessage;

/**
 * Puts a quote push into the one-page stock list's rows, on the main thread.
 */
class NetworkPacketRunnable implements Runnable {
	final AbstractSinglePageHListView owner;
	final PushMessage packet;

	NetworkPacketRunnable(AbstractSinglePageHListView owner, PushMessage packet) {
		this.owner = owner;
		this.packet = packet;
	}

	@Override
	public void run() {
		owner.adapter.updateData(packet, owner.sortOrder, (byte) 0, Integer.valueOf(owner.sortFieldId));
		owner.adapter.notifyDataSetChanged();
	}
}
