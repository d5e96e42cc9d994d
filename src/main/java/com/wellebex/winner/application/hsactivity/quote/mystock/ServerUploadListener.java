package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.network.NetworkSender;

/**
 * OK on the upload question: the local list ("market-code" joined by commas) replaces the one the
 * server keeps for this device.
 */
class ServerUploadListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	ServerUploadListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		Packet packet = new Packet(0, 226);
		packet.setField("device_id", DeviceUuidHelper.getInstance(activity).getUuid());
		packet.setField("stock_list", String.join(",", activity.getWinnerApplication().getMyStockStore().getStockEntries()));
		activity.requestId = NetworkSender.send(packet, activity.resultHandler);
	}
}
