package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import com.wellebex.sdk.protocol.body.packet.reader.PacketReader;

/**
 * Runnable posted to the UI thread. It loads one reply's reader and row count into the activity's
 * adapter, copies the total, and redraws the list; after a restart it also scrolls back to the
 * top.
 */
class OuterExchangeRefresher implements Runnable {
	final OuterExchangeActivity activity;
	final PacketReader data;
	final int position;

	OuterExchangeRefresher(OuterExchangeActivity outerhqball,
			PacketReader outerhqball0, int i) {
		activity = outerhqball;
		data = outerhqball0;
		position = i;
	}

	@Override
	public void run() {
		activity.adapter.setData(data, position);
		activity.adapter.setTotalCount(activity.totalCount);
		activity.adapter.notifyDataSetChanged();
		// restarting is cleared here, so each restart causes only one jump to row 0.
		if (activity.restarting) {
			activity.restarting = false;
			activity.listView.scrollToRow(0);
		}
	}
}
