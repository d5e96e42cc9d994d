package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.NetworkSender;

/**
 * OK on the upload question of a logged-in user: the local list ("market-code" joined by commas)
 * replaces the one the server keeps for the user's info id.
 */
class UploadConfirmListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final String infoId;
	final AlertDialog dialog;

	UploadConfirmListener(EditMyStockActivity activity, String infoId, AlertDialog dialog) {
		this.activity = activity;
		this.infoId = infoId;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		Packet packet = new Packet(0, 226);
		packet.setField("info_id", infoId);
		packet.setField("stock_list", String.join(",", activity.getWinnerApplication().getMyStockStore().getStockEntries()));
		activity.requestId = NetworkSender.send(packet, activity.resultHandler);
	}
}
