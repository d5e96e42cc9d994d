/*
 * Runs on the main looper, so the activity's views can be changed directly whatever thread sends
 * the reply. Every message dismisses the progress dialog, even one that is not a packet. A
 * non-zero return code shows a toast, and a null body is ignored. A confirmation reply (1511)
 * disables confirm, and any other reply is drawn as the bill.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;

/**
 * Replies of the bill screen: a bill is shown in the web view and may then be confirmed; a
 * confirmation reply is told and closes the confirm button.
 */
class BillHandler extends Handler {

	static final int FUNCTION_BILL = 1509;
	static final int FUNCTION_BILL_CONFIRM = 1511;

	final BillActivity activity;

	BillHandler(BillActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getReturnCode() != 0) {
			activity.showToast(packet.getErrorInfo());
			return;
		}
		byte[] body = packet.getBody();
		if (body == null) {
			return;
		}
		FundListResponse result = new FundListResponse(body);
		if (packet.getFunctionId() == FUNCTION_BILL_CONFIRM) {
			activity.showToast("账单确认成功");
			activity.confirmButton.setEnabled(false);
			return;
		}
		// Each row's bill_content becomes one line inside a pre block, and a null content becomes
		// an empty line; for example, two rows give two lines.
		StringBuilder html = new StringBuilder("<html><body><pre>");
		for (int i = 0; i < result.getRowCount(); i++) {
			result.setIndex(i);
			String content = result.getInfoByKey("bill_content");
			html.append(content == null ? "" : content).append('\n');
		}
		html.append("</pre></body></html>");
		activity.contentWebView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
		// Confirm is enabled only when the bill has at least one row, so an empty bill cannot be
		// confirmed.
		activity.confirmButton.setEnabled(result.getRowCount() > 0);
	}
}
