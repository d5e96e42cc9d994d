package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.core.packet.biz.trade.TablePacket;

/**
 * Shows the queried product (name, net value, least subscription) on the UI thread.
 */
class UiUpdater implements Runnable {
	final AbstractOtcActivity activity;

	UiUpdater(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.productPacket != null && activity.productPacket.getRowCount() > 0) {
			activity.showProductInfo(new TablePacket(activity.productPacket.getBody()));
		}
	}
}
