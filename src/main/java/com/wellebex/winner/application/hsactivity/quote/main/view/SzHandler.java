package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/** The HkSzMainView's list replies: each goes under the title of the list its request asked for. */
class SzHandler extends ResultHandler {
	final HkSzMainView view;

	SzHandler(HkSzMainView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		String title = titleOf(packet.getRequestId());
		if (title != null) {
			view.results.put(title, new ResultSet(packet.getData()));
			view.refreshList();
		}
	}

	/** The first request is the HK list, the second the Shenzhen connect list. */
	private String titleOf(int requestId) {
		if (requestId == view.requestId1) {
			return HkSzMainView.hkStockConnect;
		}
		return requestId == view.requestId2 ? HkSzMainView.szStockConnect : null;
	}

	@Override
	public void onFinish() {
	}
}
