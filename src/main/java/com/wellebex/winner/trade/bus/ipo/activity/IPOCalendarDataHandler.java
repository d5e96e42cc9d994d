/*
 * Receives the IPO calendar query result. onSuccess wraps the packet bytes in a FundListResponse
 * and stores it in the activity's request field before posting IPOCalendarRefreshTask to the UI
 * thread, which reads that field. onFinish does nothing.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * 新股 data handler
 *
 */
class IPOCalendarDataHandler extends ResultHandler {
	
	/** 新股日历 activity */
	final IPOCalendarActivity activity;
	
	/** 新股 data handler
	 * @param activity 新股日历 activity */
	IPOCalendarDataHandler(IPOCalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		
	}

	@Override
	public void onSuccess(Message msg) {
		Packet data = (Packet) msg.obj;
		activity.request = new FundListResponse(data.getData());
		activity.runOnUiThread(new IPOCalendarRefreshTask(this));
	}
}
