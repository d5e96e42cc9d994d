package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.DeviceUuidHelper;
import com.wellebex.winner.network.NetworkSender;

/**
 * OK on the download question: asks for the list the server keeps for this device, which then
 * replaces the local one.
 */
class ServerDownloadListener implements View.OnClickListener {
	final EditMyStockActivity activity;
	final AlertDialog dialog;

	ServerDownloadListener(EditMyStockActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.showProgressDialog();
		Packet packet = new Packet(0, 227);
		packet.setField("device_id", DeviceUuidHelper.getInstance(activity).getUuid());
		activity.requestId = NetworkSender.send(packet, activity.resultHandler);
	}
}
