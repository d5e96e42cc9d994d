package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * Replies of the OTC sell screens: the trade login's account (10450), the product (10400: its name,
 * and its price unless the form was prefilled) and, for any other reply, the order's result (its
 * entrust number shown, the form emptied).
 */
class OtcSellResultHandler extends ResultHandler {
	final TranOTCBaseSellActivity activity;

	OtcSellResultHandler(TranOTCBaseSellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		FieldParser reply = new FieldParser(packet.getBody());
		if (reply.getRowCount() > 0) {
			reply.setIndex(0);
		}
		int fid = packet.getFunctionId();
		if (fid == 10450) {
			activity.secumAccount = reply.getString("secum_account");
			activity.information = reply.getString("information");
		} else if (fid == 10400) {
			activity.nameLabel.setText(reply.getString("prod_name"));
			if (!activity.prefilled) {
				activity.priceInput.setText(reply.getString("nav"));
			}
		} else {
			activity.orderNo = reply.getString("entrust_no");
			activity.showResultDialog();
			activity.clearInputs();
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
