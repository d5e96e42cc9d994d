package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.model.info.InfoPacket;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The news page reply: one row more than a page was asked for, so a full extra row means there is
 * a next page; the rows are then shown.
 */
class InfoResultHandler extends ResultHandler {
	final ColligateStockInformationView view;

	InfoResultHandler(ColligateStockInformationView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		InfoPacket data = new InfoPacket(((Packet) msg.obj).getBody());
		view.hasNextPage = data.getRowCount() > view.pageLength;
		view.showInfo(data);
	}

	@Override
	public void onFinish() {
	}
}
