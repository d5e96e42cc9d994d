package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/** The HkShMainView's list replies: each goes under the title of the list its request asked for. */
class HkShHandler extends ResultHandler {
	final HkShMainView view;

	HkShHandler(HkShMainView view) {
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
			show(title, new ResultSet(packet.getData()));
		}
	}

	/** SzHandler shows the HkSzMainView's lists the same way. */
	void show(String title, ResultSet result) {
		view.results.put(title, result);
		view.refreshList();
	}

	/** The first request is the HK list, the second the Shanghai connect list. */
	String titleOf(int requestId) {
		if (requestId == view.requestId1) {
			return HkShMainView.hkStockConnect;
		}
		return requestId == view.requestId2 ? HkShMainView.shStockConnect : null;
	}

	@Override
	public void onFinish() {
	}
}
