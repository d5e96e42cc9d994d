/*
 * Runs on the main looper, so the activity's views are changed on the UI thread. Each message
 * first closes the progress dialog. A failed reply is shown as a toast, and a successful one is
 * routed by function id. Contract replies go back to the activity. Amount replies fill five text
 * views, each from the first non-blank of two field names. A repayment reply shows its serial
 * number, clears the amount box and queries again.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packet.DataSetPacket;
import com.wellebex.sdk.common.business.packet.margin.CashRepaymentRequest;
import com.wellebex.sdk.common.business.packet.margin.RepaymentAmountQuery;

/**
 * Replies of the cash repayment screen: the amounts owed and repayable, the contracts of a
 * specified repayment (112/720), and the repayment itself, after which the amounts are queried
 * again and the amount box is cleared.
 */
class RepaymentHandler extends Handler {

	static final int FUNCTION_CONTRACTS = 720;

	final XianJinHaiKuanActivity activity;

	RepaymentHandler(XianJinHaiKuanActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// This is done before any check, so the dialog closes even for a non-packet message, a
		// failed reply or an empty body.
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
		int functionId = packet.getFunctionId();
		if (functionId == FUNCTION_CONTRACTS) {
			activity.onContractListReceived(packet);
		} else if (functionId == new RepaymentAmountQuery().getFunctionId()) {
			showAmounts(new DataSetPacket(body));
		} else if (functionId == new CashRepaymentRequest().getFunctionId()) {
			DataSetPacket result = new DataSetPacket(body);
			// A reply with no rows or a blank serial_no gives the toast without a serial number.
			String serial = result.getRowCount() > 0 ? result.getString("serial_no") : null;
			activity.showToast(serial == null || serial.length() == 0 ? "还款已提交" : "还款已提交，流水号：" + serial);
			activity.resetAmountField();
			activity.reloadContracts();
		}
	}

	private void showAmounts(DataSetPacket result) {
		if (result.getRowCount() <= 0) {
			return;
		}
		// Only the first row is read. A reply with no rows leaves the five views showing their
		// previous text.
		result.setIndex(0);
		activity.yinhuan_tv.setText(first(result, "real_compact_balance", "compact_balance"));
		activity.kehuan_tv.setText(first(result, "enable_return_balance", "enable_balance"));
		activity.rongzi_amount_tv.setText(first(result, "fin_compact_balance", "fin_debit"));
		activity.rongzi_charge_tv.setText(first(result, "fin_compact_fare", "fin_fare"));
		activity.rongzi_rate_tv.setText(first(result, "fin_ratio", "year_rate"));
	}

	/** The first of the names the reply carries, else "--". */
	private static String first(DataSetPacket result, String... names) {
		// The names are tried in the order given. For example, a blank real_compact_balance with
		// compact_balance "1000.00" shows "1000.00".
		for (String name : names) {
			String value = result.getString(name);
			if (value != null && value.length() > 0) {
				return value;
			}
		}
		return "--";
	}
}
