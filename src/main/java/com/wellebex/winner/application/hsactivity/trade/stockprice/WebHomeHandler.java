/*
 * Receives the reply to the system-time request that the presenter sends when no time URL is
 * configured. It feeds that time into the same path the HTTP task uses: store timeStamp, then
 * schedule the callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stockprice;

import android.os.Message;

import com.wellebex.sdk.common.biz.packet.system.SystemTimePacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.json.JSONException;
import com.wellebex.winner.navigation.ResultHandler;

 class WebHomeHandler extends ResultHandler{

	final WebHomePresenter presenter;

	WebHomeHandler(WebHomePresenter presenter) {
		this.presenter = presenter;
	}
	
	@Override
	public void onFinish() {
		
	}
	
	@Override
	public void onSuccess(Message msg) {
		Packet packet = (Packet) msg.obj;
		// Replies other than system 104, function 203 are ignored. getCurrentTime must return a
		// numeric string, or parseLong throws.
		if (packet.getSystemNo() == 104 && packet.getFunctionId() == 203) {
			SystemTimePacket response = new SystemTimePacket(
					packet.getData());
			Long currentMills = Long.parseLong(response
					.getCurrentTime());
			try {
				presenter.params.put("timeStamp", currentMills);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			presenter.scheduleCallBack();
		}
	}

}
