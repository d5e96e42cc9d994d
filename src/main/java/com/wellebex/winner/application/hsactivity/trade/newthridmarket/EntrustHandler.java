/*
 * Receives reply packets for an entrust screen and routes each one back to its activity. A packet
 * with a non-zero error code goes to showError. Any other packet has its function id and body
 * passed to handleResponse on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;

class EntrustHandler extends Handler {
	final NewthridmarketEntrustBaseActivity activity;

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that creates this
	 * object.
	 */
	EntrustHandler(NewthridmarketEntrustBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The progress dialog is closed before the branch, so it closes for both errors and
		// successful replies.
		activity.dismissProgressDialog();
		final Packet packet = (Packet) msg.obj;
		if (packet.getErrorCode() != 0) {
			activity.showError(packet);
		} else {
			// Function id and body are copied into final locals so the Runnable below can capture
			// them.
			final int functionId = packet.getFunctionId();
			final byte[] data = packet.getData();
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					activity.handleResponse(functionId, data);

				}
			});

		}
	}
}
