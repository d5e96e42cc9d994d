/*
 * Handles response packets for the About screen. Function id 204 passes the packet to the config
 * manager. Function id 232 decodes a text body and matches the request id to the pending quote or
 * trade query, stores the text in About's static fields, and posts a runnable that shows it on the
 * UI thread. Every success ends with about.disableInfoFetch().
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Message;

import com.wellebex.sdk.comm.biz.common.response.ResponseDecoder;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class AboutMessageHandler extends ResultHandler {
	final About about;

	AboutMessageHandler(About About) {
		super();
		this.about = About;
	}

	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;

		if (204 == packet.getFunctionId()) {
			about.getWinnerApplication().getConfigManager().handlePacket(packet);
		} else if (232 == packet.getFunctionId()) {
			ResponseDecoder decoder = new ResponseDecoder(packet.getBody());
			String info = decoder.getText();
			if (packet.getRequestId() == about.quoteSiteIndex) {
				// Clearing the index means a second reply with the same request id is not applied
				// again.
				about.quoteSiteIndex = -1;
                About.quoteSiteInfo = info;
				// The runnable reads the static field only when it runs, so the assignment above
				// must come first.
				about.runOnUiThread(new QuoteSiteInfoRunnable(this));
			} else if (packet.getRequestId() == about.tradeSiteIndex) {
				about.tradeSiteIndex = -1;
                About.tradeSiteInfo = info;
				about.runOnUiThread(new TradeSiteInfoRunnable(this));
			}
		}

		about.disableInfoFetch();
	}

	@Override
	public void onFinish() {
	}
}
