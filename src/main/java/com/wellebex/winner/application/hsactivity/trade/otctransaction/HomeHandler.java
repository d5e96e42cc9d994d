/*
 * Turns the transfer zone's quote reply into the home screen's list. Messages that are not packets
 * are ignored, and a failed packet shows its error as a toast. A good reply is parsed into
 * activity.request, where it stays for row taps, and each row becomes one text line.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.NetworkSender;

/**
 * The transfer zone's quotes (397): kept for row taps and listed, one line a quote.
 */
class HomeHandler extends Handler {
	final TransHomeActivity activity;

	HomeHandler(TransHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Returning here leaves the progress dialog showing, because only a packet message
		// dismisses it.
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		if (!NetworkSender.isSuccess(packet)) {
			activity.showToast(packet.getErrorInfo());
			return;
		}
		activity.request = new FieldParser(packet.getBody());
		String[] rows = new String[activity.request.getRowCount()];
		for (int i = 0; i < rows.length; i++) {
			activity.request.setIndex(i);
			// setIndex above moves the parser to row i before these reads. For example, name A,
			// code 123456, type 买入, price 1.00 and amount 100 give "A(123456)  买入  1.00 × 100".
			rows[i] = activity.request.getString("prod_name") + "(" + activity.request.getString("prod_code") + ")  "
					+ activity.request.getString("trans_type_name") + "  " + activity.request.getString("entrust_price")
					+ " × " + activity.request.getString("entrust_amount");
		}
		activity.listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
	}
}
