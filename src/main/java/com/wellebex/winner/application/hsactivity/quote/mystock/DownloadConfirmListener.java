package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.NetworkSender;

/**
 * OK on the download question of a logged-in user: asks for the list the server keeps for the
 * user's info id, which then replaces the local one.
 */
class DownloadConfirmListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final String infoId;
	final AlertDialog dialog;

	DownloadConfirmListener(EditMyStockActivity activity, String infoId, AlertDialog dialog) {
		this.activity = activity;
		this.infoId = infoId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		Packet packet = new Packet(0, 227);
		packet.setField("info_id", infoId);
		activity.requestId = NetworkSender.send(packet, activity.resultHandler);
	}
}
