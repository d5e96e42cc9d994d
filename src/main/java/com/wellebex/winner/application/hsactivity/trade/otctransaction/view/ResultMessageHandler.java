package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;

/**
 * A page of the OTC earnings or net value query arrived: the tab page adds it to its list.
 */
class ResultMessageHandler extends Handler {
	final OTCBaseTabPage page;

	ResultMessageHandler(OTCBaseTabPage page) {
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof Packet) {
			synchronized (page.lock) {
				page.handleResult((Packet) msg.obj);
			}
			page.refreshListView.onRefreshComplete();
		}
	}
}
