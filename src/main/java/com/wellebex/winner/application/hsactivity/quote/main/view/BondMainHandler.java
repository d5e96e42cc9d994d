package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.model.quote.QuoteRecord;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The bond page's block rankings: each reply is matched to its block by request id, the rising
 * ranking shown under the block's name; the loading dialog closes with the first reply.
 */
class BondMainHandler extends ResultHandler {
	final BondMainView view;

	BondMainHandler(BondMainView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		int id = packet.getRequestId();
		int[] up = { view.block1SubscribeId, view.block2SubscribeId, view.block3SubscribeId, view.block4SubscribeId,
				view.block5SubscribeId };
		for (int i = 0; i < up.length; i++) {
			if (up[i] == id) {
				view.quoteMap.put(view.blockNames.get(i), new QuoteRecord(packet.getData()));
				view.dismissLoadingDialog();
				view.refreshList();
				return;
			}
		}
	}

	@Override
	public void onFinish() {
		view.dismissLoadingDialog();
	}
}
