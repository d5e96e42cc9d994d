package com.wellebex.winner.trade2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The trade notices the server pushes unasked (an order's deal, a cancel): each is shown as its
 * message (its "message" field, else its error_info).
 */
class RegisterHandler extends Handler {

	final TradeNavigator navigator;

	RegisterHandler(TradeNavigator navigator) {
		super(Looper.getMainLooper());
		this.navigator = navigator;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		FieldParser notice = new FieldParser(((Packet) msg.obj).getData());
		String text = notice.getString("message");
		if (text == null || text.length() == 0) {
			text = notice.getString("error_info");
		}
		if (text != null && text.length() > 0) {
			StringUtils.showToast(text);
		}
	}
}
